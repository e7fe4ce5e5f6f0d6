/*
 * Robolectric tests for commonlib pieces: RecyclerView click support, AES round trips, Base64 JSON
 * decoding, the cancel/confirm dialog and CustomRefreshView. The field initializer gives each test
 * a fresh resumed AppCompatActivity, since JUnit creates a new instance per test, and Rows
 * supplies a minimal CommonAdapter over strings.
 */
package com.talviren.commonlib

import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Base64
import android.view.View
import com.talviren.commonlib.utils.AESUtils
import com.talviren.commonlib.utils.CompanyUtils
import com.talviren.commonlib.widget.dialog.DialogCancelConfirm
import com.talviren.commonlib.widget.dialog.OnDoubleBtnClickListener
import com.talviren.commonlib.widget.recycleview.CommonAdapter
import com.talviren.commonlib.widget.recycleview.CommonViewHolder
import com.talviren.commonlib.widget.recycleview.OnRvItemClickListener
import com.talviren.commonlib.widget.recycleview.OnRvItemLongClickListener
import com.talviren.commonlib.widget.recycleview.RvItemClickSupport
import com.talviren.commonlib.widget.refreshview.CustomRefreshView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonLibTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Inflates the platform's simple_list_item_1 for every view type and writes each string into
     * its text1 view.
     */
    private class Rows(rv: RecyclerView, list: List<String>) : CommonAdapter<String>(rv.context, list) {
        override fun getLayoutId(viewType: Int) = android.R.layout.simple_list_item_1
        override fun convert(holder: CommonViewHolder, t: String, position: Int) = holder.setTvText(android.R.id.text1, t)
    }

    @Test
    fun itemClickAndLongClickReachListenersWithPosition() {
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        rv.adapter = Rows(rv, listOf("a", "b", "c"))
        val got = ArrayList<String>()
        RvItemClickSupport.addTo(rv).setOnItemClickListener(object : OnRvItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, itemView: View, position: Int) { got += "click$position" }
        }).setOnItemLongClickListener(object : OnRvItemLongClickListener {
            override fun onItemLongClicked(recyclerView: RecyclerView, itemView: View, position: Int): Boolean { got += "long$position"; return true }
        })
        activity.setContentView(rv)
        // Idling the main looper lets the pending layout pass run, so the three rows exist as
        // children before they are clicked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, rv.childCount)
        // Clicking the second child and long-clicking the third must report positions 1 and 2 in
        // that order. The long-click listener returns true, and performLongClick passes that value
        // back.
        rv.getChildAt(1).performClick()
        assertTrue(rv.getChildAt(2).performLongClick())
        assertEquals(listOf("click1", "long2"), got)
    }

    /**
     * A round trip with key k restores the JSON. Decrypting with a different key, decrypting text
     * that is not Base64 and decrypting null all return an empty string instead of throwing.
     */
    @Test
    fun aesRoundTripAndBadTextGiveEmpty() {
        val enc = AESUtils.encrypt("k", "{\"id\":1}")
        assertEquals("{\"id\":1}", AESUtils.decrypt("k", enc))
        assertEquals("", AESUtils.decrypt("other", enc))
        assertEquals("", AESUtils.decrypt("k", "not base64 at all"))
        assertEquals("", AESUtils.decrypt("k", null))
    }

    /**
     * Target type for toggle2Json; its property names must match the JSON keys webUrl and
     * versionCode.
     */
    class Info(val webUrl: String, val versionCode: Int)

    @Test
    fun toggle2JsonDecodesBase64Json() {
        /**
         * Base64.DEFAULT wraps lines and ends with a newline, so toggle2Json must accept that
         * form.
         */
        val data = Base64.encodeToString("{\"webUrl\":\"http://x/web\",\"versionCode\":3}".toByteArray(), Base64.DEFAULT)
        val info = CompanyUtils.toggle2Json(data, Info::class.java)
        assertEquals("http://x/web", info.webUrl)
        assertEquals(3, info.versionCode)
    }

    @Test
    fun dialogBooleanIsTrueForCancelFalseForConfirm() {
        val got = ArrayList<Boolean>()
        // The listener's boolean tells which button fired: cancel gives true and confirm gives
        // false, collected in click order.
        val dialog = DialogCancelConfirm.Builder(activity).setMessage("m").setBtnText("取消", "确定")
            .setDoubleBtnClickListener(object : OnDoubleBtnClickListener {
                override fun onClick(dialog: DialogCancelConfirm, cancel: Boolean) { got += cancel }
            }).build()
        dialog.show()
        dialog.findViewById<View>(R.id.commonlibDlgCancel).performClick()
        dialog.findViewById<View>(R.id.commonlibDlgConfirm).performClick()
        assertEquals(listOf(true, false), got)
    }

    @Test
    fun setRefreshingTrueCallsOnRefreshAndEmptyTextShowsAfterComplete() {
        val view = CustomRefreshView(activity)
        view.setAdapter(Rows(view.recyclerView, emptyList()))
        view.setEmptyView("暂无")
        var refreshed = 0
        view.setOnLoadListener(object : CustomRefreshView.OnLoadListener {
            override fun onRefresh() { refreshed++ }
            override fun onLoadMore() {}
        })
        // setRefreshing(true) calls onRefresh synchronously and exactly once. After complete with
        // the empty adapter, the child at index 1 must be VISIBLE.
        view.setRefreshing(true)
        assertEquals(1, refreshed)
        view.complete()
        assertEquals(View.VISIBLE, view.getChildAt(1).visibility)
    }
}
