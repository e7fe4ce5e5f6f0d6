/*
 * Drives ChangeNetEnvActivity under Robolectric against LotteryServer, whose baseUrls string
 * decides which lines the screen lists and pings. Each test starts the activity and idles the main
 * looper so the fetch and the pings have finished before rows are read. Rows are taken from the
 * rvLines RecyclerView by adapter position. The tests cover the row states after checking, which
 * rows can be chosen and saved, and the title's right button that re-runs the check.
 */
package com.talviren.ssczlib.module.changenet

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talviren.commonlib.R as CR
import com.talviren.commonlib.utils.ComLibSpUtils
import com.talviren.ssczlib.R
import com.talviren.ssczlib.utils.SszUserSupport
import com.talviren.stub.LotteryServer
import com.talviren.test.AppTest
import kotlinx.android.synthetic.main.s_activity_change_net_env.*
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
class ChangeNetEnvActivityTest {
    @Before fun setUp() {
        AppTest.setUp()
        // Links are cleared so the list is built from the baseUrls set next, not from links left
        // by an earlier test.
        SszUserSupport.links.clear()
        // the trailing ";" gives a third line with an empty host, which ping cannot reach
        LotteryServer.updateInfo.baseUrls = "http://127.0.0.1:18086/;http://localhost:18086/;"
    }

    @After fun tearDown() = AppTest.tearDown()

    private fun start(): ChangeNetEnvActivity {
        val a = Robolectric.buildActivity(ChangeNetEnvActivity::class.java).setup().get()
        // Idling runs the callbacks posted by the fetch and the pings; without it rows can still
        // show their in-progress state.
        idle()
        return a
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
     * fails the test there.
     */
    private fun ChangeNetEnvActivity.row(i: Int) = rvLines.findViewHolderForAdapterPosition(i)!!.itemView

    @Test fun fetchesAndPingsLinesShowingTimeColourAndCheck() {
        val a = start()
        assertEquals(listOf("线路1", "线路2", "线路3"), a.mDataList.map { it.name })
        for (i in 0..1) {
            assertTrue(a.row(i).findViewById<TextView>(R.id.tvNetState).text.matches(Regex("\\d+ 毫秒")))
            val bg = a.row(i).findViewById<ImageView>(R.id.ivNetState).background
            assertEquals(R.drawable.change_net_state_green, shadowOf(bg).createdFromResId)
        }
        assertEquals("连接失败", a.row(2).findViewById<TextView>(R.id.tvNetState).text.toString())
        assertFalse(a.row(2).findViewById<View>(R.id.ivNetState).isShown)
        // Only the first row shows the check mark, even though row 1 also pinged green.
        assertEquals(listOf(true, false, false), (0..2).map { a.row(it).findViewById<View>(R.id.ivCheck).isShown })
        // randomTextView has two children, one for each reachable line.
        assertEquals(2, a.randomTextView.childCount)
        assertTrue(a.tvMessage.text.startsWith("检查完毕"))
    }

    @Test fun failedLineCannotBeChosenAndConfirmedLineIsSaved() {
        val a = start()
        // A click on the failed row opens no dialog at all.
        a.row(2).performClick()
        assertNull(ShadowDialog.getLatestDialog())
        a.row(1).performClick()
        // Confirming the dialog for row 1 saves that row's url as the base server url.
        ShadowDialog.getLatestDialog().findViewById<View>(CR.id.commonlibDlgConfirm).performClick()
        assertEquals("http://localhost:18086/", ComLibSpUtils.getBaseServerUrl())
    }

    @Test fun rightButtonRechecksOnlyWhenEveryLineIsDone() {
        val a = start()
        val right = a.findViewById<View>(CR.id.commonlibTitleRight)
        // The new single-url baseUrls only takes effect when a recheck actually runs.
        LotteryServer.updateInfo.baseUrls = "http://localhost:18086/"
        // With one line still marked as pinging, the right button only toasts and leaves all three
        // lines in place.
        a.mDataList[0].isPingOver = false
        right.performClick()
        assertEquals("请检查完毕之后再重试！", ShadowToast.getTextOfLatestToast())
        assertEquals(3, a.mDataList.size)
        a.mDataList[0].isPingOver = true
        right.performClick()
        // Once every line is done, the recheck reloads the list from the single-url baseUrls, and
        // its ping has finished by the time the click returns.
        assertEquals(listOf("http://localhost:18086/"), a.mDataList.map { it.url })
        assertTrue(a.mDataList[0].isPingOver)
    }
}
