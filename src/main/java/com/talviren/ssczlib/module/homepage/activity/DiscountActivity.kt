/*
 * Shows discount events in a pull-to-refresh list and opens a detail screen for a tapped event.
 * The adapter and the click handler share one list, mDataList, which loadData refills in place on
 * each refresh. Load-more is off, so the whole list is fetched again on every pull.
 */
package com.talviren.ssczlib.module.homepage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.trello.rxlifecycle2.android.ActivityEvent
import com.talviren.commonlib.base.BaseActivity
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.widget.recycleview.OnRvItemClickListener
import com.talviren.commonlib.widget.recycleview.RvItemClickSupport
import com.talviren.commonlib.widget.refreshview.CustomRefreshView
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.CommonApi
import com.talviren.ssczlib.entity.DiscountBean
import com.talviren.ssczlib.http.BaseObserver
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.ssczlib.module.homepage.adapter.DiscountAdapter
import kotlinx.android.synthetic.main.s_activity_discount_flag.*

class DiscountActivity : BaseActivity() {

	companion object {

		fun start(context: Context) {
			context.startActivity(Intent(context,DiscountActivity::class.java))
		}
	}

	private lateinit var mAdapter: DiscountAdapter
	// The same list instance is held by the adapter, so it is changed in place and never
	// reassigned.
	private val mDataList = mutableListOf<DiscountBean.EventsBean>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.s_activity_discount_flag)
		initUI()
	}

	private fun initUI(){
		mAdapter = DiscountAdapter(this,mDataList)
		crvContent.setAdapter(mAdapter)
		crvContent.setEmptyView("暂无优惠信息")
		crvContent.setLoadMoreEnable(false)
		crvContent.setOnLoadListener(object : CustomRefreshView.OnLoadListener{
			override fun onRefresh() {
				loadData()
			}

			override fun onLoadMore() {

			}
		})
		// Puts the view into its refreshing state; complete() in loadData ends it.
		crvContent.setRefreshing(true)

		RvItemClickSupport.addTo(crvContent.recyclerView).setOnItemClickListener(object : OnRvItemClickListener{
			override fun onItemClicked(parent: RecyclerView, child: View, position: Int) {
				// Ignores positions outside the list, such as -1 or a tap arriving after the list
				// was cleared.
				if (position>=0&&position<mDataList.size){
					val bean = mDataList[position]
					DiscountDetailActivity.start(this@DiscountActivity,bean.id)
				}
			}
		})
	}

	private fun loadData(){
		HttpHelper.create(CommonApi::class.java)
				.loadDiscount()
				.compose(RxSchedulers.io_main())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(object : BaseObserver<DiscountBean>(){
					override fun onHandlerSuccess(value: DiscountBean) {
						// Each refresh replaces the whole list instead of appending to it.
						mDataList.clear()
						mDataList.addAll(value.events)
						mAdapter.notifyDataSetChanged()
					}

					override fun onFinal() {
						crvContent.complete()
					}
				})
	}
}
