/*
 * Registers a new account. signUp checks that both fields are filled, sends them through
 * AccountApi and, on success, stores the returned user as the logged-in user, returns RESULT_OK
 * and closes. Callers start it through startActivityForResult so they can react to that result.
 * The request is ended if the screen is destroyed first.
 */
package com.talviren.ssczlib.module.usercenter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.trello.rxlifecycle2.android.ActivityEvent
import com.talviren.commonlib.base.BaseActivity
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.kotlin.click
import com.talviren.commonlib.kotlin.toast
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.AccountApi
import com.talviren.ssczlib.entity.SszUser
import com.talviren.ssczlib.http.BaseObserver
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.ssczlib.utils.SszUserSupport

class SignUpActivity : BaseActivity() {

    companion object {
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, SignUpActivity::class.java), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.s_activity_sign_up)
        findViewById<View>(R.id.btnDoSignUp).click { signUp() }
    }

    private fun signUp() {
        val userName = findViewById<EditText>(R.id.etUserName).text.toString()
        val password = findViewById<EditText>(R.id.etUserPwd).text.toString()
        // Only emptiness is checked; spaces count as input, and all other rules are left to the
        // server.
        if (userName.isEmpty() || password.isEmpty()) {
            "请输入用户名和密码".toast()
            return
        }
        HttpHelper.create(AccountApi::class.java)
                .signUp(userName, password)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : BaseObserver<SszUser>(this) {
                    override fun onHandlerSuccess(value: SszUser) {
                        // Stored before setResult and finish, so the caller already sees the new
                        // login when it handles the result.
                        SszUserSupport.resetLoginUser(value)
                        "注册成功".toast()
                        setResult(RESULT_OK)
                        finish()
                    }
                })
    }
}
