/*
 * Process-wide holder of the application Context and of settings read from resources or
 * preferences. Each MODEL property is recomputed on every access, so a newly saved server URL is
 * seen at once.
 */
package com.talviren.commonlib.base

import android.annotation.SuppressLint
import android.content.Context
import com.talviren.commonlib.R
import com.talviren.commonlib.utils.ComLibSpUtils

@SuppressLint("StaticFieldLeak")
object CommonLib {
    // application context, set by the Application
    lateinit var context: Context

    object MODEL {
        val isInTheStation: Boolean get() = context.resources.getBoolean(R.bool.is_in_the_station)
        val toggleRootUrl: String get() = context.getString(R.string.toggle_root_url)
        val serverUrl: String get() = ComLibSpUtils.getBaseServerUrl()
    }
}
