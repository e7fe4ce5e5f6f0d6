/*
 * Kotlin extensions for logging under the receiver's simple class name, toasts, view visibility
 * and clicks, and hiding the soft keyboard.
 */
package com.talviren.commonlib.kotlin

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.talviren.commonlib.utils.ToastUtils

/**
 * Prefixes the full class name when showClass is true, so msg "ok" from pkg.Foo gives "pkg.Foo:
 * ok"; a null msg prints "null".
 */
private fun Any.line(msg: String?, showClass: Boolean) = if (showClass) "${javaClass.name}: $msg" else "$msg"

fun Any.logv(msg: String?, showClass: Boolean = true) {
    Log.v(javaClass.simpleName, line(msg, showClass))
}

fun Any.loge(msg: String?, showClass: Boolean = true) {
    Log.e(javaClass.simpleName, line(msg, showClass))
}

fun Any.log(msg: String?) {
    Log.d(javaClass.simpleName, line(msg, true))
}

/**
 * Goes through ToastUtils and the application context, so it works without an Activity; the
 * Context overload uses its receiver instead.
 */
fun String?.toast() = ToastUtils.showToast(this)

fun String.longToast() = ToastUtils.show(this, Toast.LENGTH_LONG)

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun View.show() {
    visibility = View.VISIBLE
}

/** @param gone true -> GONE, false -> INVISIBLE */
fun View.hide(gone: Boolean = false) {
    // INVISIBLE keeps the view's space in the layout, while GONE removes it so neighbouring views
    // shift.
    visibility = if (gone) View.GONE else View.INVISIBLE
}

fun View.click(block: (View) -> Unit) = setOnClickListener { block(it) }

fun View.longClick(block: (View) -> Boolean) = setOnLongClickListener { block(it) }

fun Activity.closeKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
