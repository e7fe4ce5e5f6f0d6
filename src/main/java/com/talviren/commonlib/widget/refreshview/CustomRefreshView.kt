/*
 * Wraps a RecyclerView in a SwipeRefreshLayout, with a centred empty text on top. Reports
 * pull-to-refresh and reaching the bottom through OnLoadListener. Callers call complete() after
 * loading to stop the spinner and update the empty text.
 */
package com.talviren.commonlib.widget.refreshview

import android.content.Context
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** Pull-to-refresh list with an empty text and optional load-more at the bottom. */
class CustomRefreshView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnLoadListener {
        fun onRefresh()
        fun onLoadMore()
    }

    val recyclerView = RecyclerView(context)
    private val swipe = SwipeRefreshLayout(context)
    private val tvEmpty = TextView(context)
    private var listener: OnLoadListener? = null
    private var loadMoreEnable = true

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        swipe.addView(recyclerView)
        addView(swipe)
        tvEmpty.gravity = Gravity.CENTER
        tvEmpty.visibility = GONE
        addView(tvEmpty)
        // This listener fires only for a user's pull; a refresh started in code goes through
        // setRefreshing.
        swipe.setOnRefreshListener { listener?.onRefresh() }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Load-more fires once scrolling settles at the bottom with no refresh running and
                // load-more enabled; canScrollVertically(1) false means nothing remains below.
                if (loadMoreEnable && newState == RecyclerView.SCROLL_STATE_IDLE && !swipe.isRefreshing
                    && !rv.canScrollVertically(1)) listener?.onLoadMore()
            }
        })
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    fun setEmptyView(text: String) {
        tvEmpty.text = text
    }

    fun setLoadMoreEnable(enable: Boolean) {
        loadMoreEnable = enable
    }

    fun setOnLoadListener(listener: OnLoadListener) {
        this.listener = listener
    }

    /** true also starts a refresh (onRefresh). */
    fun setRefreshing(refreshing: Boolean) {
        swipe.isRefreshing = refreshing
        // SwipeRefreshLayout does not call its own listener for a refresh started in code, so
        // onRefresh is called here; the listener must be set first or nothing loads.
        if (refreshing) listener?.onRefresh()
    }

    /** Ends the refresh; the empty text shows while the list is empty. */
    fun complete() {
        swipe.isRefreshing = false
        // A null adapter makes itemCount null rather than 0, so the empty text stays hidden.
        tvEmpty.visibility = if (recyclerView.adapter?.itemCount == 0) VISIBLE else GONE
    }
}
