/*
 * Tests how BaseObserver routes results and transport errors, and how LoggingInterceptor rewrites
 * requests. observer records each callback as a string in calls, so a test can assert the exact
 * sequence. send runs a real OkHttp client whose last interceptor captures the rewritten request
 * and answers 200 with an empty body, so nothing leaves the process.
 */
package com.talviren.ssczlib.http

import android.content.Context
import android.net.ConnectivityManager
import android.support.v7.app.AppCompatActivity
import com.talviren.commonlib.base.CommonLib
import com.talviren.ssczlib.api.AccountApi
import com.talviren.ssczlib.api.CommonApi
import com.talviren.ssczlib.api.GameApi
import com.talviren.ssczlib.entity.HttpRootResult
import com.talviren.ssczlib.utils.SszUserSupport
import com.talviren.stub.LotteryServer
import com.talviren.test.AppTest
import okhttp3.*
import okio.Buffer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class HttpTest {
    private val calls = ArrayList<String>()
    private val form = MediaType.parse("application/x-www-form-urlencoded")

    private fun <T> observer() = object : BaseObserver<T>() {
        override fun onHandlerSuccess(value: T) { calls += "ok $value" }
        override fun onHandlerError(code: Int, msg: String) { calls += "err $code $msg" }
        override fun onFinal() { calls += "final" }
    }

    /** The request that LoggingInterceptor passes on. */
    private fun send(text: String, type: MediaType? = form): Request {
        var sent: Request? = null
        // LoggingInterceptor is added first so that the capturing interceptor sees its rewritten
        // request. execute is synchronous, so sent is set before the function returns.
        OkHttpClient.Builder().addInterceptor(LoggingInterceptor()).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(sent!!).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(form, "")).build()
        }.build().newCall(Request.Builder().url(LotteryServer.URL).post(RequestBody.create(type, text)).build()).execute()
        return sent!!
    }

    /**
     * Writes the request body into an okio Buffer and reads it back as UTF-8; the body must be
     * present.
     */
    private fun Request.text() = Buffer().also { body()!!.writeTo(it) }.readUtf8()

    @Before fun setUp() = AppTest.setUp()

    @After fun tearDown() = AppTest.tearDown()

    /**
     * Four outcomes in a fixed order. Balance 100.0 succeeds. A bet fails with code 20 余额不足
     * (insufficient balance). A direct onNext with code 7 and null data gives 未知错误 (unknown
     * error). A stale sid yields only final and logs the user out. Each outcome ends with final,
     * and the pinned order shows these calls complete synchronously here.
     */
    @Test fun observerRoutesCodesAndAlwaysRunsOnFinal() {
        AppTest.login()
        HttpHelper.create(AccountApi::class.java).getBalance().subscribe(observer())
        HttpHelper.create(GameApi::class.java).playLottery("1,2", 500).subscribe(observer())
        observer<Any>().onNext(HttpRootResult(7, null, ""))
        LotteryServer.users.getValue("demo").sid = "stale"
        HttpHelper.create(AccountApi::class.java).getBalance().subscribe(observer())
        assertEquals(listOf("ok 100.0", "final", "err 20 余额不足", "final", "err 7 未知错误", "final", "final"), calls)
        assertFalse(SszUserSupport.isLogin())
    }

    /**
     * With an activity running, five ConnectException errors toast only three times, the last with
     * the connection-failure text. They show one dialog and still run onFinal all five times.
     */
    @Test fun transportErrorsToastThriceThenOfferChangeLineOnce() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        repeat(5) { observer<Any>().onError(ConnectException()) }
        assertEquals(3, ShadowToast.shownToastCount())
        assertEquals("网络连接失败，\n请稍后重试", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals(5, calls.count { it == "final" })
    }

    /**
     * When logged out, the body passes unchanged and a User-Agent header is added. When logged in,
     * sid is appended with & to a form body, becomes the whole body when the body is empty, and
     * joins a JSON object as a property. Logs show it masked as *** and never in clear.
     */
    @Test fun interceptorAddsSidWhenLoggedInAndMasksIt() {
        val r = send("a=1")
        assertEquals("a=1", r.text())
        assertNotNull(r.header("User-Agent"))
        val sid = AppTest.login().sid
        assertEquals("a=1&sid=$sid", send("a=1").text())
        assertEquals("sid=$sid", send("").text())
        assertEquals("{\"a\":1,\"sid\":\"$sid\"}", send("{\"a\":1}", MediaType.parse("application/json")).text())
        val logged = ShadowLog.getLogs().map { it.msg }.filter { "Body:" in it }
        assertTrue(logged.last().endsWith("\"sid\":\"***\"}"))
        assertFalse(logged.any { sid in it })
    }

    /**
     * With no active network, the rewritten request asks for onlyIfCached.
     */
    @Test fun interceptorAsksForTheCacheOffline() {
        shadowOf(CommonLib.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertTrue(send("a=1").cacheControl().onlyIfCached())
    }

    /**
     * blockingFirst waits for the call; the URL must be LotteryServer.URL followed by app/ssc.apk.
     */
    @Test fun loadAppDownloadUrlGivesTheServersUrl() {
        val result = HttpHelper.create(CommonApi::class.java).loadAppDownloadUrl().blockingFirst()
        assertEquals("${LotteryServer.URL}app/ssc.apk", result.data.url)
    }
}
