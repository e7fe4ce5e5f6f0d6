/*
 * Lets content draw under a translucent status bar and pads a view by the bar's height.
 */
package com.talviren.commonlib.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager

object SystemBarModeUtils {
    // 透明状态栏，内容延伸到状态栏下
    fun immersive(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    // 给 view 顶部加上状态栏高度
    fun setPaddingTop(activity: Activity, view: View) {
        val res = activity.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        val h = if (id > 0) res.getDimensionPixelSize(id) else 0
        // Adds to the existing top padding, so 8px of padding plus a 24px bar gives 32px.
        view.setPadding(view.paddingLeft, view.paddingTop + h, view.paddingRight, view.paddingBottom)
    }
}
