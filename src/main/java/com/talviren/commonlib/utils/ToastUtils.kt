/*
 * Shows toasts with the application context, so no Activity is needed; @JvmStatic lets Java call
 * showToast statically.
 */
package com.talviren.commonlib.utils

import android.widget.Toast
import com.talviren.commonlib.base.CommonLib

object ToastUtils {
    @JvmStatic
    fun showToast(msg: String?) = show(msg, Toast.LENGTH_SHORT)

    internal fun show(msg: String?, duration: Int) {
        Toast.makeText(CommonLib.context, msg, duration).show()
    }
}
