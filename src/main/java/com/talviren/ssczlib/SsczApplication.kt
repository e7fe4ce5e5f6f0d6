/*
 * Sets CommonLib.context before any utility reads it, and registers MyActivityManager so
 * activities are tracked from startup.
 */
package com.talviren.ssczlib

import android.app.Application
import com.talviren.commonlib.base.CommonLib
import com.talviren.commonlib.base.MyActivityManager

class SsczApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        CommonLib.context = this
        registerActivityLifecycleCallbacks(MyActivityManager)
    }
}
