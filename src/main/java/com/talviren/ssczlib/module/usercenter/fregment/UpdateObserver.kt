/*
 * Shows the server's message from a successful response in a one-button dialog, and when that
 * button is pressed it backs out of the fragment's activity. The plain success hook is left empty,
 * so this dialog is the only reaction to success.
 */
package com.talviren.ssczlib.module.usercenter.fregment

import android.content.Context

import com.talviren.commonlib.widget.dialog.DialogCancelConfirm
import com.talviren.commonlib.widget.dialog.OnSingleBtnClickListener
import com.talviren.ssczlib.entity.HttpRootResult
import com.talviren.ssczlib.http.BaseObserver

class UpdateObserver(private val fragment: ApplyProxyFragment, context: Context) : BaseObserver<Any>(context) {
    override fun onHandlerSuccess(value: Any) {}

    override fun onSuccessNext(value: HttpRootResult<Any>) {
        DialogCancelConfirm.Builder(fragment.context).setSingleBtnText("确定").setMessage(value.msg)
                .setSingClick(object : OnSingleBtnClickListener {
                    override fun onClick(dialog: DialogCancelConfirm) {
                        // The activity is null once the fragment is detached, so the back press is
                        // then skipped.
                        fragment.activity?.onBackPressed()
                    }
                }).build().show()
    }
}
