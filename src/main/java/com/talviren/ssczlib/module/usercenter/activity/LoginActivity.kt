/*
 * Runs the login screen: it fetches a picture verification token, loads the matching code image,
 * checks the typed fields and posts username, password, code and token to the account API. The
 * field mVerificationCode links these steps, because getCode clears it, its success callback fills
 * it, and the login click refuses to send until it is set. A successful login, or a successful
 * sign-up returned through onActivityResult, ends the screen with RESULT_OK. A layout listener
 * scrolls the root view so the login button stays above the soft keyboard.
 */
package com.talviren.ssczlib.module.usercenter.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.jakewharton.rxbinding2.view.RxView
import com.trello.rxlifecycle2.android.ActivityEvent
import com.talviren.commonlib.base.BaseActivity
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.kotlin.closeKeyboard
import com.talviren.commonlib.kotlin.click
import com.talviren.commonlib.kotlin.show
import com.talviren.commonlib.kotlin.toast
import com.talviren.commonlib.utils.StringUtils
import com.talviren.commonlib.web.EasonWebActivity
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.AccountApi
import com.talviren.ssczlib.entity.LoginReq
import com.talviren.ssczlib.entity.SszUser
import com.talviren.ssczlib.entity.VerificationCodeResp
import com.talviren.ssczlib.http.BaseObserver
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.ssczlib.listener.OnVerificationErrorListener
import com.talviren.ssczlib.module.changenet.ChangeNetEnvActivity
import com.talviren.ssczlib.utils.SszConstantUtils
import com.talviren.ssczlib.utils.SszUserSupport
import com.talviren.ssczlib.utils.glide.GlideUtils

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.s_activity_login_activty.*

class LoginActivity : BaseActivity() {

    companion object {
        /**
         * Request code for the sign-up screen; onActivityResult matches against it to decide
         * whether to close this screen.
         */
        const val REQUEST_SIGN_UP = 0x1000
        /**
         * 启动Activity
         *
         * @param context context
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets this launch from a non-Activity context such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivityForResult(context: Activity, requestCode: Int) {
            val intent = Intent(context, LoginActivity::class.java)
            // The caller receives RESULT_OK through its own onActivityResult when login, or
            // sign-up started from here, succeeds.
            context.startActivityForResult(intent, requestCode)
        }
    }

    // Holds the last token response with a non-empty picToken, and is null while a fetch is
    // pending or after a failure. The login click reads its picToken.
    private var mVerificationCode: VerificationCodeResp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.s_activity_login_activty)
        SszUserSupport.doLoginOut()
        // The button for the web site appears only when the error count is 4 or more. It can also
        // appear later through the image error listener.
        if (SszUserSupport.getErrCount() > 3) {
            initToggleWebBtn()
        }
        getCode()
        init()
    }

    private fun initToggleWebBtn() {
        val actionView = findViewById<TextView>(R.id.actionToggleWeb)
        actionView.show()
        actionView.click {
            EasonWebActivity.start(this, SszUserSupport.getWebSite())
            // Leaves the login screen after opening the web page.
            onBackPressed()
        }
    }

    private fun getCode() {
        // Cleared before the request, so a login click during the fetch is rejected instead of
        // sending an old token.
        mVerificationCode = null
        val tvCodeMsg = findViewById<TextView>(R.id.tvCodeMsg)
        tvCodeMsg.text = "正在获取.."
        HttpHelper.create(AccountApi::class.java).getPicToken()
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : BaseObserver<VerificationCodeResp>() {
                    override fun onHandlerSuccess(value: VerificationCodeResp) {
                        if (StringUtils.isNotEmpty(value.picToken)) {
                            mVerificationCode = value
                            // The image URL is the constant prefix with the token appended, so the
                            // image and the token stored in mVerificationCode always belong
                            // together.
                            GlideUtils.setVerificationImage(this@LoginActivity, SszConstantUtils.SSZ_VERIFICATION_PIC_URL + value.picToken,
                                    findViewById(R.id.ivCode), findViewById(R.id.progressBar), findViewById(R.id.tvCodeMsg),
                                    object : OnVerificationErrorListener {
                                        override fun showToggleWebBtn() {
                                            initToggleWebBtn()
                                        }
                                    })
                        } else {
                            // An empty token goes through the error path, so the user gets the
                            // same tap-to-retry state as on a server error.
                            onHandlerError(-1, "获取不到Token，请重试")
                        }
                    }

                    override fun onHandlerError(code: Int, msg: String) {
                        super.onHandlerError(code, msg)
                        // This and onError reset the same views, so the spinner stops and the
                        // image area shows a retry hint. Tapping ivCode then calls getCode again.
                        findViewById<ImageView>(R.id.ivCode).setBackgroundResource(android.R.color.transparent)
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        findViewById<TextView>(R.id.tvCodeMsg).text = "请点击重试"
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        findViewById<ImageView>(R.id.ivCode).setBackgroundResource(android.R.color.transparent)
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        findViewById<TextView>(R.id.tvCodeMsg).text = "请点击重试"
                    }
                })
    }


    private fun init() {
        btnSignUp.click {
            SignUpActivity.startActivityForResult(this, REQUEST_SIGN_UP)
        }

        // throttleFirst passes the first tap in each 2-second window and drops the rest, so a
        // double tap sends one request.
        val loginRxDis = RxView.clicks(btnDoLogin)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(object : Consumer<Any> {
                    override fun accept(o: Any) {
                        this@LoginActivity.closeKeyboard(findViewById(R.id.btnDoLogin))
                        // A missing token means no valid image is showing yet, so the request is
                        // blocked before field validation runs.
                        if (mVerificationCode == null) {
                            "验证码错误".toast()
                            return
                        }

                        val accountEmpty = validate()
                        // validate returns an empty string only when all three fields are filled.
                        // Any other value is the prompt for the first empty field.
                        if (accountEmpty.isNotEmpty()) {
                            accountEmpty.toast()
                            return
                        }

                        val userName = etUserName.text.toString()
                        val password = etUserPwd.text.toString()
                        val code = etCode.text.toString()

                        // Non-null here because the null check above returned early.
                        val picToken = mVerificationCode!!.picToken
                        val request = LoginReq(userName, password, code, picToken)

                        doLogin(request)
                    }
                })
        addToManaged(loginRxDis)

        val codeRxDis = RxView.clicks(findViewById(R.id.ivCode))
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe {
                    // Refetching replaces the token, so the code typed for the old image no longer
                    // matches.
                    getCode()
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                }
        addToManaged(codeRxDis)

        val lastLoginUserName = SszUserSupport.getLastLoginUserName()
        etUserName.setText(lastLoginUserName)
        // rootView is scrolled and btnDoLogin is the view kept visible, even though the parameter
        // is named scroll.
        addLayoutListener(rootView, btnDoLogin)
        tvChangeNetLine.click {
            ChangeNetEnvActivity.start(this)
        }
    }

    /**
     * 验证登录参数
     */
    private fun validate(): String {
        // Fields are checked in a fixed order (username, password, code), so only the first
        // missing one is reported.
        return if (etUserName.text.toString().isEmpty()) {
            "请输入用户名"
        } else if (etUserPwd.text.toString().isEmpty()) {
            "请输入密码"
        } else if (etCode.text.toString().isEmpty()) {
            "请输入验证码"
        } else {
            ""
        }
    }


    private fun doLogin(loginReq: LoginReq) {
        // Disabled for the whole request. onFinal turns it back on whether the call succeeds or
        // fails.
        btnDoLogin.isEnabled = false
        HttpHelper.create(AccountApi::class.java)
                .ssLogin(loginReq.username, loginReq.password, loginReq.imgCode, loginReq.picToken)
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : BaseObserver<SszUser>(this, false) {
                    override fun onHandlerSuccess(value: SszUser) {
                        SszUserSupport.resetLoginUser(value)
                        // Saves the username so the next visit can pre-fill etUserName in init.
                        SszUserSupport.setLastLoginUserName(loginReq.username)
                        "登录成功".toast()
                        setResult(RESULT_OK)
                        onBackPressed()
                    }

                    override fun onHandlerError(code: Int, msg: String) {
                        // On 502 the app fetches a new code image without a toast, because the old
                        // token cannot be used again. Other codes show the server message.
                        if (code == 502) {
                            getCode()
                        } else {
                            msg.toast()
                        }
                    }

                    override fun onFinal() {
                        btnDoLogin.isEnabled = true
                    }
                })
    }

    /**
     * 注册返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //如果注册成功，直接关闭登录界面
        when (resultCode) {
            // Only a successful sign-up result closes this screen. Other results leave the login
            // form open.
            RESULT_OK -> when (requestCode) {
                REQUEST_SIGN_UP -> {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * 添加布局变化监听器
     *
     * @param main 最外层View
     * @param scroll ScrollView
     */
    private fun addLayoutListener(main: View, scroll: View) {
        main.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 软键盘弹出时上移布局，使按钮保持可见
                val rect = Rect()
                main.getWindowVisibleDisplayFrame(rect)
                val location = IntArray(2)
                scroll.getLocationInWindow(location)
                // getLocationInWindow already includes the current scroll, so adding main.scrollY
                // gives the button's unscrolled position. Example: button top 1500, height 120,
                // keyboard up so rect.bottom is 1200. Then 1500 + 0 + 120 - 1200 = 420, and the
                // view scrolls up 420.
                val overlap = location[1] + main.scrollY + scroll.height - rect.bottom
                // A negative overlap, such as when the keyboard closes and rect.bottom goes back
                // to the screen bottom, scrolls back to 0 instead of past the top.
                main.scrollTo(0, if (overlap > 0) overlap else 0)
            }
        })
    }

}
