package com.talviren.test

import android.content.SharedPreferences
import com.talviren.commonlib.utils.ComLibSpUtils
import com.talviren.ssczlib.api.AccountApi
import com.talviren.ssczlib.entity.SszUser
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.ssczlib.utils.SPUtils
import com.talviren.ssczlib.utils.SszUserSupport
import com.talviren.stub.LotteryServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

/** Shared test support: the stand-in server, synchronous Rx and a clean user state. */
object AppTest {

    fun setUp() {
        LotteryServer.start()
        LotteryServer.reset()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        SszUserSupport.doLoginOut()
        SPUtils.removeErrorCount()
        ComLibSpUtils.setBaseServerUrl("http://127.0.0.1:18086/")
    }

    /** Logs in the seeded user "demo" through the server's captcha. */
    fun login(): SszUser {
        val api = HttpHelper.create(AccountApi::class.java)
        val token = api.getPicToken().blockingFirst().data.picToken
        val user = api.ssLogin("demo", "123456", LotteryServer.captchaCode(token)!!, token).blockingFirst().data
        SszUserSupport.resetLoginUser(user)
        // resetLoginUser stores the user on a background thread: wait for it, so no later logout races it.
        val sp = SszUserSupport::class.java.getDeclaredField("mSp").apply { isAccessible = true }.get(null) as SharedPreferences
        repeat(100) { if (!sp.contains("er")) Thread.sleep(10) }
        return user
    }

    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}
