/*
 * Message dialog built through Builder. When a single-button text is set it shows one button wired
 * to the single listener; otherwise it shows cancel and confirm buttons wired to the double
 * listener. Back and outside touches do not cancel it.
 */
package com.talviren.commonlib.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import com.talviren.commonlib.R
import com.talviren.commonlib.kotlin.click
import com.talviren.commonlib.kotlin.hide

/** @param cancel true for the left (cancel) button, false for the right (confirm) one */
interface OnDoubleBtnClickListener {
    fun onClick(dialog: DialogCancelConfirm, cancel: Boolean)
}

/**
 * Receives the dialog so the listener can dismiss it.
 */
interface OnSingleBtnClickListener {
    fun onClick(dialog: DialogCancelConfirm)
}

/** A message with cancel/confirm buttons, or one button; the listeners dismiss it themselves. */
class DialogCancelConfirm private constructor(b: Builder) : Dialog(b.context!!) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.commonlib_dialog_cancel_confirm)
        setCancelable(false)
        findViewById<TextView>(R.id.commonlibDlgMsg).text = b.message
        val cancel = findViewById<TextView>(R.id.commonlibDlgCancel)
        val confirm = findViewById<TextView>(R.id.commonlibDlgConfirm)
        // singleText takes precedence: if both setSingleBtnText and setBtnText are called, only
        // the single button shows.
        if (b.singleText != null) {
            cancel.hide(true)
            findViewById<View>(R.id.commonlibDlgLine).hide(true)
            confirm.text = b.singleText
            // With no listener set, a tap does nothing.
            confirm.click { b.single?.onClick(this) }
        } else {
            // Without setBtnText these texts are null, and the buttons show no text.
            cancel.text = b.cancelText
            confirm.text = b.confirmText
            cancel.click { b.double?.onClick(this, true) }
            confirm.click { b.double?.onClick(this, false) }
        }
    }

    /**
     * context must be non-null by build() time, because the dialog constructor applies !! to it.
     */
    class Builder(internal val context: Context?) {
        internal var message: String? = null
        internal var cancelText: String? = null
        internal var confirmText: String? = null
        internal var singleText: String? = null
        internal var double: OnDoubleBtnClickListener? = null
        internal var single: OnSingleBtnClickListener? = null

        fun setMessage(msg: String?) = apply { message = msg }
        fun setBtnText(cancel: String, confirm: String) = apply { cancelText = cancel; confirmText = confirm }
        fun setDoubleBtnClickListener(listener: OnDoubleBtnClickListener) = apply { double = listener }
        fun setSingleBtnText(text: String) = apply { singleText = text }
        fun setSingClick(listener: OnSingleBtnClickListener) = apply { single = listener }
        fun build() = DialogCancelConfirm(this)
    }
}
