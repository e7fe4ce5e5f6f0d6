/*
 * Exercises the game and payment screens through Robolectric with AppTest's LotteryServer setup,
 * in which Rx runs synchronously on the calling thread. Helpers find views by id, force a
 * RecyclerView layout so row holders exist, and click and then idle the main looper so posted work
 * runs before the asserts. Each test follows one flow end to end: the poker list through login to
 * the game web page, score transfers in and out with balance checks, lottery betting with its
 * confirm and recharge dialogs across pause and resume, and the recharge form sending a deposit to
 * the server.
 */
package com.talviren.ssczlib.module.game

import android.app.Activity
import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.*
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.GameApi
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.ssczlib.module.chongzhi.activity.ChongZhiActivity
import com.talviren.ssczlib.module.game.activity.*
import com.talviren.ssczlib.module.usercenter.activity.LoginActivity
import com.talviren.ssczlib.utils.SszUserSupport
import com.talviren.stub.LotteryServer
import com.talviren.test.AppTest
import com.talviren.ttzclib.module.recharge.activity.YGTDActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameScreensTest {

    @Before
    fun setUp() = AppTest.setUp()

    @After
    fun tearDown() = AppTest.tearDown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the commonlibTitle text inside the title bar whose view id is given.
     */
    private fun title(a: Activity, id: Int) =
        a.findViewById<View>(id).findViewById<TextView>(R.id.commonlibTitle).text.toString()

    private fun row(a: Activity, id: Int, position: Int): View {
        val rv = a.findViewById<RecyclerView>(id)
        // Measuring and laying out with fixed 1000x2000 bounds makes the RecyclerView create its
        // holders; without a layout the lookup returns null and the !! fails.
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 2000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun pokerListOpensTheGameAfterLogin() {
        // The games are fetched straight from the API, so the expected count and names follow
        // whatever LotteryServer serves for "ky".
        val games = HttpHelper.create(GameApi::class.java).getPokerList("ky").blockingFirst().data.games
        val intent = Intent(Intent.ACTION_VIEW).putExtra("service", "ky").putExtra("name", "开元棋牌")
        val a = Robolectric.buildActivity(PokerListActivity::class.java, intent).setup().get()
        assertEquals("开元棋牌", title(a, R.id.pokerTitle))
        assertEquals(games.size, a.findViewById<RecyclerView>(R.id.pokerRecyclerView).adapter!!.itemCount)
        val item = row(a, R.id.pokerRecyclerView, 1)
        assertEquals(games[1].name, item.findViewById<TextView>(R.id.tvName).text.toString())

        // Clicking a game while logged out starts LoginActivity for a result instead of the game.
        item.performClick()
        val login = shadowOf(a).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        // The login happens before RESULT_OK is delivered, so when the activity handles the result
        // it finds a session and opens QipaiWebActivity.
        AppTest.login()
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, null)
        val game = shadowOf(a).nextStartedActivity
        assertEquals(QipaiWebActivity::class.java.name, game.component!!.className)
        val web = Robolectric.buildActivity(QipaiWebActivity::class.java, game).setup().get()
            .findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        // The expected url joins the server URL with the service, the game id and the session id;
        // the WebView is the first child of the content view.
        assertEquals("${LotteryServer.URL}game/play?service=ky&id=${games[1].id}&sid=${SszUserSupport.getSid()}",
            shadowOf(web).lastLoadedUrl)
    }

    /**
     * Types the amount into the first row, presses btnIn for "in" and btnOut for any other type,
     * then idles so the transfer's result is applied.
     */
    private fun transfer(a: Activity, type: String, coin: String) {
        val item = row(a, R.id.scoreRecyclerView, 0)
        item.findViewById<EditText>(R.id.etCoin).setText(coin)
        item.findViewById<View>(if (type == "in") R.id.btnIn else R.id.btnOut).performClick()
        idle()
    }

    @Test
    fun scoreChangeMovesTheBalance() {
        AppTest.login()
        // With a balance of 100 the title shows "100.00"; moving 30 in leaves 70 on the server for
        // "demo" and clears the amount field.
        SszUserSupport.setMemoryBalance(100.0)
        val a = Robolectric.buildActivity(ScoreChangeActivity::class.java).setup().get()
        assertTrue(title(a, R.id.tvTitleText).contains("100.00"))

        transfer(a, "in", "30")
        assertEquals(70.0, LotteryServer.balanceOf("demo"), 0.001)
        assertTrue(title(a, R.id.tvTitleText).contains("70.00"))
        assertEquals("", row(a, R.id.scoreRecyclerView, 0).findViewById<EditText>(R.id.etCoin).text.toString())
        // Moving the same 30 back out restores the server balance to 100.
        transfer(a, "out", "30")
        assertEquals(100.0, LotteryServer.balanceOf("demo"), 0.001)

        // A non-numeric amount and an amount above the balance each give their own toast and leave
        // both the server balance and the title at 100.
        transfer(a, "in", "abc")
        assertEquals("输入异常", ShadowToast.getTextOfLatestToast())
        transfer(a, "in", "500")
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertEquals(100.0, LotteryServer.balanceOf("demo"), 0.001)
        assertTrue(title(a, R.id.tvTitleText).contains("100.00"))
    }

    @Test
    fun scoreChangeClosesWhenTheLoginIsCancelled() {
        // No login has been done here, so the activity starts LoginActivity on creation; a
        // cancelled result then finishes it.
        val a = Robolectric.buildActivity(ScoreChangeActivity::class.java).setup().get()
        val login = shadowOf(a).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        assertTrue(a.isFinishing)
    }

    /**
     * Returns the fragment currently in gameContent; tests compare it by identity across pause and
     * resume to tell whether it was replaced.
     */
    private fun fragment(c: ActivityController<GameActivity>) =
        c.get().supportFragmentManager.findFragmentById(R.id.gameContent)!!

    /**
     * Sets exactly the numbers in picks as checked among the grid's ten boxes, 0 to 9, unchecking
     * the rest, then types the amount and presses bet.
     */
    private fun pick(c: ActivityController<GameActivity>, picks: List<Int>, money: String) {
        val v = fragment(c).view!!
        (0..9).forEach { (v.findViewById<GridLayout>(R.id.glNumbers).getChildAt(it) as CheckBox).isChecked = it in picks }
        v.findViewById<EditText>(R.id.etMoney).setText(money)
        v.findViewById<View>(R.id.btnBet).performClick()
    }

    private fun bet(c: ActivityController<GameActivity>, picks: List<Int>, money: String) {
        pick(c, picks, money)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun lotteryBetSendsTheTruncatedTotalAndKeepsThePicks() {
        AppTest.login()
        val c = Robolectric.buildActivity(GameActivity::class.java).setup()
        val f = fragment(c)
        // With no number picked the bet button only toasts.
        pick(c, listOf(), "2")
        assertEquals("请选择号码", ShadowToast.getTextOfLatestToast())
        bet(c, listOf(1, 3, 5), "2.5")
        // Three picks at 2.5 make 7.5, yet the balance drops from 100 to 93: the total sent is
        // truncated to 7.
        assertEquals(93.0, LotteryServer.balanceOf("demo"), 0.001)
        // After pause and resume the fragment is a new instance, yet its grid still has 1, 3 and 5
        // checked.
        c.pause().resume()
        idle()
        assertNotSame(f, fragment(c))
        val grid = fragment(c).view!!.findViewById<GridLayout>(R.id.glNumbers)
        assertEquals(listOf(1, 3, 5), (0..9).filter { (grid.getChildAt(it) as CheckBox).isChecked })
    }

    @Test
    fun lotteryBetWithTooLittleBalanceOffersRecharge() {
        AppTest.login()
        val c = Robolectric.buildActivity(GameActivity::class.java).setup()
        val f = fragment(c)
        // A bet of 500 against a balance of 100 brings up a dialog whose confirm starts
        // ChongZhiActivity; the fragment is then kept across pause and resume and the balance
        // stays at 100.
        bet(c, listOf(7), "500")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.commonlibDlgConfirm).performClick()
        assertEquals(ChongZhiActivity::class.java.name, shadowOf(c.get()).nextStartedActivity.component!!.className)
        c.pause().resume()
        idle()
        assertSame(f, fragment(c))
        assertEquals(100.0, LotteryServer.balanceOf("demo"), 0.001)
    }

    /**
     * Clicks and idles so whatever the click posts has run before the asserts.
     */
    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun rechargeSendsTheDeposit() {
        AppTest.login()
        val a = Robolectric.buildActivity(ChongZhiActivity::class.java).setup().get()
        val lv = a.findViewById<ListView>(R.id.lvPayWay)
        // Three pay ways are listed; the first row's label carries its amount range.
        assertEquals(3, lv.adapter.count)
        val item = lv.adapter.getView(0, null, lv)
        assertEquals("支付宝转账￥10-50000", item.findViewById<TextView>(R.id.lv_pay_way_tv1).text.toString())
        // Clicking row 0 checks its radio button, as a freshly built row shows, and starts
        // YGTDActivity, which is then built from that started intent.
        item.performClick()
        assertTrue(lv.adapter.getView(0, null, lv).findViewById<RadioButton>(R.id.lv_pay_way_rbtn).isChecked)

        val y = Robolectric.buildActivity(YGTDActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        // The copy button puts the account text on the clipboard.
        click(y, R.id.tv_fuzhi_alipay_1)
        val clip = y.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("pay@ttzc.example", clip.getItemAt(0).text.toString())
        // Submitting without a name and then without an amount each gives its toast, and no
        // deposit reaches the server.
        click(y, R.id.btn_commit)
        assertEquals("请输入存款人姓名", ShadowToast.getTextOfLatestToast())
        y.findViewById<EditText>(R.id.et_ygtd_true_name).setText("张三")
        click(y, R.id.btn_commit)
        assertEquals("请输入存款金额", ShadowToast.getTextOfLatestToast())
        assertEquals(0, LotteryServer.deposits.size)

        y.findViewById<EditText>(R.id.et_money_number).setText("50")
        // Choosing a time with the picker's positive button completes the form; the next submit
        // records a single deposit under the typed name and finishes the activity.
        click(y, R.id.et_ygtd_time)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        click(y, R.id.btn_commit)
        assertEquals("张三", LotteryServer.deposits.single().name)
        assertTrue(y.isFinishing)
    }
}
