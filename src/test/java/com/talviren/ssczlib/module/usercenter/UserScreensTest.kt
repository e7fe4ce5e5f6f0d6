/*
 * Covers the discount list, customer service page, login, sign-up and agent application screens
 * under Robolectric. After AppTest's setup the computation scheduler is replaced by a
 * TestScheduler, and click() advances it two seconds after each press so throttleFirst on the
 * login buttons does not drop the next press. waitFor polls the main looper for work that finishes
 * on other threads, such as loading the captcha image. Private state of LoginActivity and
 * SszUserSupport is read by reflection through field().
 */
package com.talviren.ssczlib.module.usercenter

import android.Manifest
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.*
import android.widget.*
import com.talviren.commonlib.widget.refreshview.CustomRefreshView
import com.talviren.ssczlib.R
import com.talviren.ssczlib.entity.VerificationCodeResp
import com.talviren.ssczlib.listener.OnVerificationErrorListener
import com.talviren.ssczlib.module.changenet.ChangeNetEnvActivity
import com.talviren.ssczlib.module.homepage.activity.*
import com.talviren.ssczlib.module.usercenter.activity.*
import com.talviren.ssczlib.utils.SszUserSupport
import com.talviren.ssczlib.utils.glide.GlideUtils
import com.talviren.stub.LotteryServer
import com.talviren.test.AppTest
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    // Clock of the login buttons' throttleFirst.
    private val clock = TestScheduler()

    /**
     * The order matters: AppTest.setUp installs a trampoline computation handler, and this one
     * replaces it afterwards; the other way round throttleFirst would not run on the test clock.
     */
    @Before fun setUp() = AppTest.setUp().also { RxJavaPlugins.setComputationSchedulerHandler { clock } }

    @After fun tearDown() = AppTest.tearDown()

    private fun waitFor(ok: () -> Boolean) {
        // Up to 250 rounds of 20 ms, about five seconds, idling the main looper each round; fails
        // if ok never becomes true.
        repeat(250) { ShadowLooper.idleMainLooper(); if (ok()) return; Thread.sleep(20) }
        fail()
    }

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        // Advancing the test clock after every press is what lets the next press through
        // throttleFirst, as the login tests rely on.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
    }

    private fun type(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Reads a declared field by reflection; pass null as o for a static field.
     */
    private fun field(c: Class<*>, name: String, o: Any?) = c.getDeclaredField(name).apply { isAccessible = true }.get(o)

    private fun url(a: Activity) = shadowOf(a.findViewById<WebView>(R.id.mKeFuWeb)).lastLoadedUrl

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private inline fun <reified T : Activity> open(i: Intent? = null) = Robolectric.buildActivity(T::class.java, i).setup().get()

    private fun login() = open<LoginActivity>()

    /**
     * The picToken of the captcha the login screen holds, used to ask LotteryServer for the
     * matching code.
     */
    private fun token(a: LoginActivity) = (field(LoginActivity::class.java, "mVerificationCode", a) as VerificationCodeResp).picToken

    @Test fun discountListOpensTheEventsDetail() {
        val a = open<DiscountActivity>()
        val rv = a.findViewById<CustomRefreshView>(R.id.crvContent).recyclerView
        // The list holds three events; position 1 opens the detail screen whose title and content
        // are checked.
        assertEquals(3, rv.adapter!!.itemCount)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val d = open<DiscountDetailActivity>(shadowOf(a).nextStartedActivity)
        assertEquals("每日签到领彩金", text(d, R.id.commonlibTitle))
        assertTrue(text(d, R.id.tvDiscountContent).startsWith("连续签到7天"))
        // Once the events are cleared, a new list shows the empty-state text among its visible
        // texts.
        LotteryServer.events.clear()
        val empty = open<DiscountActivity>().findViewById<CustomRefreshView>(R.id.crvContent)
        assertTrue(shown(empty).contains("暂无优惠信息"))
    }

    /**
     * Collects the texts of visible TextViews depth first; a hidden view adds nothing, and neither
     * do its children.
     */
    private fun shown(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test fun customerServiceLoadsKefuAndAnswersTheFileChooser() {
        val a = open<CustomerServiceActivity>()
        // Both the loaded url and the title come from what LotteryServer serves.
        assertEquals(LotteryServer.URL + "kefu", url(a))
        assertEquals("在线客服 QQ:800123456", text(a, R.id.commonlibTitle))
        // The read permission is granted so choosing the album item can go on to the picker.
        shadowOf(a.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val answers = ArrayList<Uri?>()
        val picked = Uri.fromFile(File(a.filesDir, "p.png").apply { writeText("png") })
        // a picked file that is not there is answered with null, so the page's next upload opens
        val missing = Intent().setData(Uri.fromFile(File(a.filesDir, "missing.png")))
        // Three rounds: a cancel with result code 0 and no data, an existing file, and a missing
        // file; each time the first item is chosen and the result is handed back.
        for (data in listOf(null, Intent().setData(picked), missing)) {
            a.openFileChooserCallBackAndroid5(null, ValueCallback { answers.add(it?.get(0)) }, null)
            val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
            assertEquals("相册,拍照", dialog.items.joinToString(","))
            dialog.clickOnItem(0)
            shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, if (data == null) 0 else RESULT_OK, data)
        }
        // The cancel and the missing file are both answered with null; only the existing file is
        // passed through.
        assertEquals(listOf(null, picked, null), answers)

        LotteryServer.kefu["kefu_url"] = "javascript:alert(1)"
        // With a javascript: url from the server, the WebView loads nothing.
        assertNull(url(open<CustomerServiceActivity>()))
    }

    @Test fun loginChecksFieldsCaptchaAndPassword() {
        val a = login()
        // The captcha image loads off the main thread, so the test waits until it is set.
        waitFor { a.findViewById<ImageView>(R.id.ivCode).drawable != null }
        // Each press with the named field still empty gives its toast, and the field is then
        // filled with "demo", so at the end name, password and code all hold "demo".
        for ((id, msg) in listOf(R.id.etUserName to "请输入用户名", R.id.etUserPwd to "请输入密码", R.id.etCode to "请输入验证码")) {
            click(a, R.id.btnDoLogin)
            assertEquals(msg, toast())
            type(a, id, "demo")
        }
        val first = token(a)
        // The captcha is right but the password "demo" is not, which gives the wrong-credentials
        // toast.
        type(a, R.id.etCode, LotteryServer.captchaCode(first)!!)
        click(a, R.id.btnDoLogin)
        assertEquals("用户名或密码错误", toast())
        // The used-up code answers 502: a new captcha is fetched.
        type(a, R.id.etUserPwd, "123456")
        // Pressing again with the used code makes the screen fetch a new captcha, seen as a new
        // token.
        click(a, R.id.btnDoLogin)
        assertNotEquals(first, token(a))
        type(a, R.id.etCode, LotteryServer.captchaCode(token(a))!!)
        click(a, R.id.btnDoLogin)
        // The right password and a fresh code log in, set RESULT_OK, finish the screen and store
        // the user name, which a new login screen fills in.
        assertEquals("登录成功", toast())
        assertEquals(RESULT_OK, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)
        assertEquals("demo", SszUserSupport.getUserName())
        assertEquals("demo", text(login(), R.id.etUserName))
    }

    @Test fun loginOpensLinesWebSiteAndSignUp() {
        // The web site set here is what the toggle button later sends as the url extra.
        SszUserSupport.setWebSite("http://w/")
        // 3 captcha failures (the prefs object outlives a test).
        (field(SszUserSupport::class.java, "mSpNormal", null) as SharedPreferences).edit().putInt("errCount", 3).commit()
        val a = login()
        click(a, R.id.tvChangeNetLine)
        assertEquals(ChangeNetEnvActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // On a fresh login screen the toggle button starts out hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.actionToggleWeb).visibility)
        var shown = false
        // Loading a captcha from a url the server does not serve calls showToggleWebBtn and shows
        // the retry text.
        GlideUtils.setVerificationImage(a, LotteryServer.URL + "none", a.findViewById(R.id.ivCode),
                a.findViewById(R.id.progressBar), a.findViewById(R.id.tvCodeMsg), object : OnVerificationErrorListener {
            override fun showToggleWebBtn() { shown = true }
        })
        waitFor { shown }
        assertEquals("请点击重试", text(a, R.id.tvCodeMsg))
        val b = login()
        // On a second login screen, opened with errCount at 3, the toggle starts an activity
        // carrying the web site as its url extra.
        click(b, R.id.actionToggleWeb)
        assertEquals("http://w/", shadowOf(b).nextStartedActivity.getStringExtra("url"))

        // A successful sign-up result makes the login screen finish with RESULT_OK as well.
        click(a, R.id.btnSignUp)
        val signUp = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(SignUpActivity::class.java.name, signUp.component!!.className)
        shadowOf(a).receiveResult(signUp, RESULT_OK, null)
        assertTrue(a.isFinishing)
        assertEquals(RESULT_OK, shadowOf(a).resultCode)
    }

    @Test fun signUpRegistersAndLogsIn() {
        val a = open<SignUpActivity>()
        type(a, R.id.etUserName, "demo")
        type(a, R.id.etUserPwd, "abcdef")
        click(a, R.id.btnDoSignUp)
        // "demo" already exists, so sign-up only toasts; a new name registers, finishes with
        // RESULT_OK and becomes the logged-in user.
        assertEquals("用户名已存在", toast())
        type(a, R.id.etUserName, "newbie")
        click(a, R.id.btnDoSignUp)
        assertTrue(a.isFinishing)
        assertEquals(RESULT_OK, shadowOf(a).resultCode)
        assertEquals("newbie", SszUserSupport.getUserName())
    }

    @Test fun agentApplicationShowsTheAnswerAndLeaves() {
        AppTest.login()
        val a = open<ApplyProxyActivity>()
        for (id in listOf(R.id.etRealName, R.id.etPhone, R.id.etQq)) type(a, id, "12345")
        click(a, R.id.btnApply)
        // The server's answer to the application is shown in a dialog, and confirming it finishes
        // the activity.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("申请已提交，请等待审核", dialog.findViewById<TextView>(R.id.commonlibDlgMsg).text.toString())
        dialog.findViewById<View>(R.id.commonlibDlgConfirm).performClick()
        assertTrue(a.isFinishing)
    }
}
