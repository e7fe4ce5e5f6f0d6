/*
 * Robolectric tests of SsczActivity against LotteryServer. AppTest resets state before and after
 * each test, and a test logs in only when it needs a user. start builds the activity through its
 * full lifecycle. tab clicks a RadioGroup button and idles the main looper, so the fragment change
 * commits before the asserts; text reads a TextView as a String.
 */
package com.talviren.ssczlib

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.talviren.commonlib.widget.update.UpdateDialog
import com.talviren.ssczlib.module.game.utils.MsgDialog
import com.talviren.ssczlib.utils.SszUserSupport
import com.talviren.stub.LotteryServer
import com.talviren.test.AppTest
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SsczActivityTest {
    @Before fun setUp() = AppTest.setUp()
    @After fun tearDown() = AppTest.tearDown()

    private fun start() = Robolectric.buildActivity(SsczActivity::class.java).setup().get()

    private fun SsczActivity.tab(i: Int) {
        (findViewById<RadioGroup>(R.id.radioGroup).getChildAt(i) as RadioButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SsczActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Fragments are tagged by tab index, "0" to "3". Starting at tab 1 checks that each switch
     * shows the new tag and hides the one before it, and !! fails the test if a tag was never
     * added.
     */
    @Test fun eachTabShowsItsFragmentAndHidesTheLast() {
        val a = start()
        for (i in 1..3) {
            a.tab(i)
            assertTrue(a.supportFragmentManager.findFragmentByTag("$i")!!.isVisible)
            assertTrue(a.supportFragmentManager.findFragmentByTag("${i - 1}")!!.isHidden)
        }
    }

    /**
     * With the demo user logged in, the mine tab shows the name and a balance with two decimals,
     * and the cached balance equals 100.0 within 0.001. Logout clears the login and swaps the user
     * block for the login button.
     */
    @Test fun mineShowsUserAndServerBalanceAndLogoutShowsLogin() {
        AppTest.login()
        val a = start()
        a.tab(3)
        assertEquals("demo", a.text(R.id.tvUserName))
        assertEquals("余额：100.00元", a.text(R.id.tvBalance))
        assertEquals(100.0, SszUserSupport.getMemoryBalance(), 0.001)
        a.findViewById<View>(R.id.btnLogout).performClick()
        assertFalse(SszUserSupport.isLogin())
        assertTrue(a.findViewById<View>(R.id.btnLogin).isShown)
        assertFalse(a.findViewById<View>(R.id.llUser).isShown)
    }

    /**
     * The first back press only toasts 再按一次退出！ (press again to exit) instead of closing.
     */
    @Test fun firstBackPressToasts() {
        val a = start()
        a.onBackPressed()
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast())
    }

    /**
     * When logged in, start leaves a showing MsgDialog as the latest dialog.
     */
    @Test fun loggedInShowsMsgDialogAtStart() {
        AppTest.login()
        start()
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d is MsgDialog && d.isShowing)
    }

    /**
     * A server versionCode of 2 counts as newer and shows an UpdateDialog with versionName in its
     * title and updateMsg as its message. Startup also stores the server's two line URLs in order,
     * and the web site is the first URL followed by web.
     */
    @Test fun higherVersionShowsUpdateDialogAndStoresLines() {
        LotteryServer.updateInfo.apply { versionCode = 2; versionName = "2.0"; updateMsg = "新功能" }
        start()
        val d = ShadowDialog.getLatestDialog() as UpdateDialog
        assertTrue(d.isShowing)
        assertTrue(d.findViewById<TextView>(com.talviren.commonlib.R.id.commonlibUpdateTitle).text.contains("2.0"))
        assertEquals("新功能", d.findViewById<TextView>(com.talviren.commonlib.R.id.commonlibUpdateMsg).text.toString())
        assertEquals(listOf("http://127.0.0.1:18086/", "http://localhost:18086/"), SszUserSupport.links.map { it.url })
        assertEquals("http://127.0.0.1:18086/web", SszUserSupport.getWebSite())
    }

    /**
     * A newer version with an empty apkDownload shows no dialog at all, so getLatestDialog stays
     * null.
     */
    @Test fun emptyApkDownloadShowsNoDialog() {
        LotteryServer.updateInfo.apply { versionCode = 2; apkDownload = "" }
        start()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
