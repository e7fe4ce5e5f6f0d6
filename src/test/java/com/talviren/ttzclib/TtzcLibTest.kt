/*
 * Tests ttzclib screens and adapters under Robolectric with AppTest's setup. rows() creates and
 * binds a holder for each position of a RecyclerView adapter and returns the item views without
 * laying out a list, so row contents can be checked directly. Small extensions read a text, a
 * visibility, or the drawable resource a background was created from. The tests cover the lottery
 * history tab's layouts per type, the line rows, the extension lists and the draw-money way list.
 */
package com.talviren.ttzclib

import android.os.Looper
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.*
import com.talviren.commonlib.base.CommonLib
import com.talviren.commonlib.utils.DateUtils
import com.talviren.ssczlib.SsczActivity
import com.talviren.ssczlib.api.GameApi
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.test.AppTest
import com.talviren.ttzclib.entity.extension.*
import com.talviren.ttzclib.entity.http.Link
import com.talviren.ttzclib.entity.lotteryhistory.LotteryType
import com.talviren.ttzclib.entity.rechargebeans.DrawMoneyOfBankList.BankTypeBean
import com.talviren.ttzclib.module.changenet.adapter.ChangeNetEnvAdapter
import com.talviren.ttzclib.module.extension.adapters.*
import com.talviren.ttzclib.module.recharge.adapters.DrawMoneyWayAdapter
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TtzcLibTest {
    private val ctx get() = RuntimeEnvironment.getApplication()
    @Before fun setUp() = AppTest.setUp()
    @After fun tearDown() = AppTest.tearDown()

    /**
     * When no parent is given, a new RecyclerView with a linear layout manager is used; each
     * position's view type picks the holder created for it.
     */
    private fun <VH : RecyclerView.ViewHolder> rows(a: RecyclerView.Adapter<VH>, rv: RecyclerView = RecyclerView(ctx).apply { layoutManager = LinearLayoutManager(ctx) }) =
        (0 until a.itemCount).map { i ->
            a.createViewHolder(rv, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
        }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.vis(id: Int) = findViewById<View>(id).visibility
    private fun View.state(id: Int) = shadowOf(findViewById<View>(id).background).createdFromResId

    @Test
    fun historyTabShowsEachKindInItsOwnLayout() {
        val activity = Robolectric.buildActivity(SsczActivity::class.java).setup().get()
        // Checking the second radio button shows the history fragment, found by tag "1" once the
        // looper has idled.
        activity.checkRadioButton(1)
        shadowOf(Looper.getMainLooper()).idle()
        val rv = activity.supportFragmentManager.findFragmentByTag("1")!!.view as RecyclerView
        val draws = HttpHelper.create(GameApi::class.java).getLotteryHistory().blockingFirst().data
        // The served draws include every LotteryType, so each type's layout is checked at least
        // once.
        assertEquals(LotteryType.values().toSet(), draws.map { it.type }.toSet())
        val r = rows(rv.adapter!!, rv)
        draws.forEachIndexed { i, d ->
            val layout = "item_lottery_" + d.type.name.lowercase()
            assertEquals(layout, activity.resources.getResourceEntryName(rv.adapter!!.getItemViewType(i)))
            assertEquals(d.name, r[i].text(R.id.tvName))
            assertTrue(r[i].text(R.id.tvIssue).contains(d.issue))
            // Each comma-separated number, trimmed, must appear somewhere in the numbers text.
            d.numbers.split(",").forEach { assertTrue(r[i].text(R.id.tvNumbers).contains(it.trim())) }
        }
    }

    @Test
    fun lineRows() {
        val url = CommonLib.MODEL.serverUrl
        val r = rows(ChangeNetEnvAdapter(ctx, listOf(Link("a", url, 50, true), Link("b", "x", isNeedPing = false),
            Link("c", url, 50), Link("d", "x", 150), Link("e", "x", 250), Link("f", "x"))))
        // Row 0 hides its progress bar, time and state icon altogether.
        listOf(R.id.progressBar, R.id.tvNetState, R.id.ivNetState).forEach { assertEquals(View.GONE, r[0].vis(it)) }
        assertEquals("50 毫秒", r[2].text(R.id.tvNetState))
        // Icons follow the time: 50 ms green, 150 yellow, 250 red; row 1, which needs no ping,
        // shows green too.
        assertEquals(listOf(R.drawable.change_net_state_green, R.drawable.change_net_state_green, R.drawable.change_net_state_yellow,
            R.drawable.change_net_state_red), r.subList(1, 5).map { it.state(R.id.ivNetState) })
        // Row 5 is given no time and shows its progress bar.
        assertEquals(View.VISIBLE, r[5].vis(R.id.progressBar))
        // The check mark shows on the two rows with the server url and is INVISIBLE, not GONE, on
        // row 1.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.VISIBLE), r.take(3).map { it.vis(R.id.ivCheck) })
    }

    @Test
    fun extensionRows() {
        val c = rows(CommissionListAdapter(ctx, listOf(Commission("2024-05-01", "12.00", "3.50"))))[0]
        assertEquals(listOf("2024-05-01", "12.00", "3.50"), listOf(R.id.tvTime, R.id.tvMoney1, R.id.tvMoney2).map { c.text(it) })
        val b = rows(MemBettingAdapter(ctx, listOf(MemberBetting("abcdefg", "100", "250", ""), MemberBetting("abcd", "100", "50", ""))))
        // "abcdefg" is masked to its first three letters, three stars and its last letter, while
        // "abcd" is left whole; 100 is shown with two decimals, and 250 and 50 give different
        // member types.
        assertEquals(listOf("abc***g", "100.00", "彩神"), listOf(R.id.tvUserName, R.id.tvMoney, R.id.tvMemberType).map { b[0].text(it) })
        assertEquals(listOf("abcd", "彩民"), listOf(R.id.tvUserName, R.id.tvMemberType).map { b[1].text(it) })

        val p = "yyyy-MM-dd HH:mm:ss"
        val now = DateUtils.getCurrentTimeMillis10()
        // Member 0 was last seen a minute ago and member 1 ten minutes ago, both relative to the
        // current time in seconds.
        val members = listOf(MemberResp.Member("abcdefg", DateUtils.str2int("2024-05-01 12:00:00", p), DateUtils.int2Str(now - 60, p), "referrer1", 3, ""),
            MemberResp.Member("abcdefg", now, DateUtils.int2Str(now - 600, p), "r", 5, ""))
        val m = rows(MembersListAdapter(ctx, members, 2))
        // The registration time is shown as a day only, and "referrer1" becomes its first three
        // letters, five stars and its last character.
        assertEquals(listOf("abc***g", "注册: 2024-05-01", "在线", "推广人: ref*****1"),
            listOf(R.id.tvUserName, R.id.regTime, R.id.tvIfOnline, R.id.tvReferrals).map { m[0].text(it) })
        // The star count comes from the member's value, 3.
        assertEquals(3, m[0].findViewById<RatingBar>(R.id.ratingBar).numStars)
        // Ten minutes since the last visit counts as offline, while one minute counted as online.
        assertEquals("离线", m[1].text(R.id.tvIfOnline))
        // With 1 rather than 2 as the adapter's last argument, the referrer line is GONE.
        assertEquals(View.GONE, rows(MembersListAdapter(ctx, members, 1))[0].vis(R.id.tvReferrals))
    }

    @Test
    fun drawMoneyWayChecksOnlySelectedRow() {
        val lv = ListView(ctx)
        val a = DrawMoneyWayAdapter(listOf(BankTypeBean("工商银行"), BankTypeBean("建设银行")), 1)
        fun checked(i: Int, v: View? = null) = a.getView(i, v, lv).findViewById<RadioButton>(R.id.rbtn_is_selected).isChecked
        val row = a.getView(1, null, lv)
        assertEquals(listOf(false, true), listOf(checked(0), checked(1)))
        a.setSelected(0)
        // After setSelected(0) row 0 is checked, and the earlier row 1 view, passed back in as
        // convertView, is rebound unchecked and keeps its bank name.
        assertEquals(listOf(true, false), listOf(checked(0), checked(1, row)))
        assertEquals("建设银行", row.text(R.id.tv_bank_card))
    }
}
