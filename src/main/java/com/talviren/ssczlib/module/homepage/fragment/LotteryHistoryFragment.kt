/*
 * Builds a RecyclerView in code, gives it a MultiTypeAdapter over a list the fragment owns, then
 * fills that list from GameApi's lottery history. LotteryTypeFactory picks each row's layout from
 * the item. On success the list is cleared and refilled in place, and then a full change is
 * signalled.
 */
package com.talviren.ssczlib.module.homepage.fragment

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.widget.recycleview.multitype.MultiType
import com.talviren.commonlib.widget.recycleview.multitype.MultiTypeAdapter
import com.talviren.ssczlib.api.GameApi
import com.talviren.ssczlib.http.BaseObserver
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.ttzclib.entity.lotteryhistory.LotteryInfo
import com.talviren.ttzclib.module.lotteryhistory.modle.LotteryTypeFactory

/** 开奖历史: the server's draws, one layout per lottery type. */
class LotteryHistoryFragment : RxFragment() {

    /**
     * A field, so it outlives a recreated view; the next response clears it before refilling.
     */
    private val list = ArrayList<MultiType>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.addItemDecoration(DividerItemDecoration(inflater.context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = MultiTypeAdapter(list, LotteryTypeFactory())
        HttpHelper.create(GameApi::class.java).getLotteryHistory()
            .compose(RxSchedulers.io_main())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(object : BaseObserver<List<LotteryInfo>>() {
                override fun onHandlerSuccess(value: List<LotteryInfo>) {
                    // Clearing first keeps a second load, after the view is rebuilt, from adding
                    // the draws twice.
                    list.clear()
                    // addAll into a MultiType list compiles only because LotteryInfo is a
                    // MultiType.
                    list.addAll(value)
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            })
        return recyclerView
    }
}
