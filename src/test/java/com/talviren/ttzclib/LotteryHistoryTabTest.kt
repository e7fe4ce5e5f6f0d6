package com.talviren.ttzclib

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.talviren.ssczlib.SsczActivity
import com.talviren.ssczlib.api.GameApi
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.test.AppTest
import com.talviren.ttzclib.entity.lotteryhistory.LotteryType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LotteryHistoryTabTest {
    @Before fun setUp() = AppTest.setUp()
    @After fun tearDown() = AppTest.tearDown()

    @Test
    fun historyTabShowsEachKindInItsOwnLayout() {
        val activity = Robolectric.buildActivity(SsczActivity::class.java).setup().get()
        activity.checkRadioButton(1)
        shadowOf(Looper.getMainLooper()).idle()
        val rv = activity.supportFragmentManager.findFragmentByTag("1")!!.view as RecyclerView
        val draws = HttpHelper.create(GameApi::class.java).getLotteryHistory().blockingFirst().data
        assertEquals(LotteryType.values().toSet(), draws.map { it.type }.toSet())
        assertEquals(draws.size, rv.adapter!!.itemCount)
        draws.forEachIndexed { i, d ->
            val adapter = rv.adapter!!
            val type = adapter.getItemViewType(i)
            assertEquals(activity.resources.getIdentifier("item_lottery_" + d.type.name.lowercase(), "layout", activity.packageName), type)
            val holder = adapter.createViewHolder(rv, type)
            adapter.bindViewHolder(holder, i)
            fun text(id: Int) = holder.itemView.findViewById<TextView>(id).text.toString()
            assertEquals(d.name, text(R.id.tvName))
            assertTrue(text(R.id.tvIssue).contains(d.issue))
            d.numbers.split(",").forEach { assertTrue(text(R.id.tvNumbers).contains(it.trim())) }
        }
    }
}
