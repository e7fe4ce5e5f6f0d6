/*
 * Finishes every activity MyActivityManager has recorded, iterating a copy so removals made on
 * destroy cannot disturb the loop.
 */
package com.talviren.commonlib.utils

import android.content.Context
import com.talviren.commonlib.base.MyActivityManager

object ActManager {
    fun getAppManager() = this

    // 结束所有打开的 Activity
    fun AppExit(context: Context) {
        MyActivityManager.activities.toList().forEach { it.finish() }
    }
}
