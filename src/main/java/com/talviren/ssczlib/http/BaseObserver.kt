/*
 * Turns an RxJava subscription to an HttpRootResult into callbacks chosen by its code, optionally
 * showing a progress dialog while the request runs. onSubscribe shows the dialog and keeps the
 * Disposable. onNext sends code 0 to the success hooks, code 10 to a logout and any other code to
 * onHandlerError, then calls onFinal and hides the dialog. onError turns the exception type into a
 * toast or a network-switch dialog. A flag in SPUtils, shared by all observers, keeps only one
 * such dialog open. Subclasses must implement onHandlerSuccess and may override the other hooks.
 */
package com.talviren.ssczlib.http

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.net.ParseException
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.talviren.commonlib.base.CommonLib
import com.talviren.commonlib.base.MyActivityManager
import com.talviren.commonlib.kotlin.loge
import com.talviren.commonlib.kotlin.longToast
import com.talviren.commonlib.kotlin.toast
import com.talviren.commonlib.utils.NetworkUtils
import com.talviren.commonlib.widget.GlobalProgressDialog
import com.talviren.commonlib.widget.dialog.DialogCancelConfirm
import com.talviren.commonlib.widget.dialog.OnDoubleBtnClickListener
import com.talviren.ssczlib.entity.HttpRootResult
import com.talviren.ssczlib.module.changenet.ChangeNetEnvActivity
import com.talviren.ssczlib.utils.SPUtils
import com.talviren.ssczlib.utils.SszUserSupport
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

abstract class BaseObserver<T> : Observer<HttpRootResult<T>> {

    private var mDisposable: Disposable? = null

    /**
     * Null when built with the no-argument constructor, in which case every dialog step is
     * skipped.
     */
    private var mPd: Dialog? = null

    constructor(pd: Dialog) {
        this.mPd = pd
    }

    /**
     * @param dialogCancelable 进度对话框是否可取消
     */
    constructor(context: Context, dialogCancelable: Boolean = true) {
        this.mPd = GlobalProgressDialog(context, dialogCancelable)
    }

    constructor()

    override fun onSubscribe(d: Disposable) {
        mPd?.let {
            // Showing is skipped when the dialog is already up or its owner activity is finishing.
            if (!it.isShowing && !it.ownerActivity.isFinishing) {
                it.show()
            }
        }
        mDisposable = d
    }

    override fun onNext(value: HttpRootResult<T>) {
        // Code 0 is success: onSuccessNext sees the whole wrapper before onHandlerSuccess receives
        // only the data.
        if (value.code == 0) {
            onSuccessNext(value)
            onHandlerSuccess(value.data)
        } else if (value.code == 10) {
            if (showHttpErrorMsg()) value.msg.toast()
            SszUserSupport.doLoginOut()
        } else {
            // Any other code falls through here; for example, code 3 with a null msg becomes
            // onHandlerError(3, "未知错误").
            onHandlerError(value.code, value.msg ?: "未知错误")
        }
        // onFinal runs after the handler for every code and before the dialog is dismissed.
        onFinal()
        mPd?.apply {
            // Errors from dismiss are swallowed so they cannot escape onNext.
            try {
                if (isShowing) dismiss()
            } catch (e: Exception) {
            }
        }
    }

    @SuppressLint("ShowToast")
    override fun onError(e: Throwable) {
        e.printStackTrace()
        // Here onFinal runs before any message is shown, whereas in onNext it follows the
        // handlers.
        onFinal()
        if (showHttpErrorMsg()) {
            // Connectivity is checked first, so an offline device gets the generic message
            // whatever the exception type.
            if (!NetworkUtils.isConnected()) {
                "当前网络不可用，请检查网络情况".toast()
            } else if (e is HttpException) {
                // When SPUtils.isNeedShowNetErrorMsg() is true, transport failures offer the
                // network-switch dialog instead of a toast.
                if (SPUtils.isNeedShowNetErrorMsg()) showChangeNetDialog() else "网络连接超时，\n请稍后重试(net:${e.code()})".toast()
            } else if (e is SocketTimeoutException || e is UnknownHostException) {
                if (SPUtils.isNeedShowNetErrorMsg()) showChangeNetDialog() else "网络连接超时，\n请稍后重试".toast()
            } else if (e is ConnectException) {
                if (SPUtils.isNeedShowNetErrorMsg()) showChangeNetDialog() else "网络连接失败，\n请稍后重试".toast()
            } else if (e is SSLHandshakeException) {
                "证书校验失败，请稍后重试".toast()
            } else if (e is JSONException || e is JsonParseException || e is JsonIOException || e is JsonSyntaxException || e is ParseException) {
                "数据异常，请稍后重试".toast()
            } else {
                if (SPUtils.isNeedShowNetErrorMsg()) showChangeNetDialog() else "异常错误，请稍后重试\n(${e.message})".toast()
            }
        }
        mPd?.apply {
            if (isShowing) dismiss()
        }
        loge("onError() called with: [$e]", false)
    }

    open fun onHandlerError(code: Int, msg: String) {
        msg.toast()
    }

    open fun onSuccessNext(value: HttpRootResult<T>) {

    }

    open fun onFinal() {

    }

    /**
     * Disposes only a live subscription, so calling it before onSubscribe or a second time does
     * nothing.
     */
    fun unSubscribe() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable?.dispose()
        }
    }

    /**
     * Return false to suppress the onError messages and the code-10 toast. onHandlerError still
     * toasts unless it is overridden too.
     */
    open fun showHttpErrorMsg(): Boolean {
        return true
    }

    abstract fun onHandlerSuccess(value: T)

    override fun onComplete() {
    }

    private fun showChangeNetDialog() {
        if (MyActivityManager.currentActivity != null) {
            // The shared flag stops a second failing observer from stacking another dialog; only a
            // button click clears it.
            if (!SPUtils.isShowingChangeNetDialog) {
                SPUtils.isShowingChangeNetDialog = true
                DialogCancelConfirm.Builder(MyActivityManager.currentActivity!!)
                    .setMessage("网络连接失败，\n请问是否前往网络中心切换网络")
                    .setBtnText("取消", "确定")
                    .setDoubleBtnClickListener(object : OnDoubleBtnClickListener {
                        override fun onClick(dialog: DialogCancelConfirm, cancel: Boolean) {
                            dialog.dismiss()
                            SPUtils.isShowingChangeNetDialog = false
                            // Only the confirm button resets the error count and opens
                            // ChangeNetEnvActivity.
                            if (!cancel) {
                                SPUtils.removeErrorCount()
                                ChangeNetEnvActivity.start(CommonLib.context)
                            }
                        }
                    })
                    .build()
                    .show()
            }
        } else {
            "网络连接超时，您可以前往用户中心检查网络".longToast()
        }
    }

}
