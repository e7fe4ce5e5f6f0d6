/*
 * Shows the recharge methods the server offers as a list and opens YGTDActivity for the tapped
 * one. onCreate builds the adapter and attaches it to the ListView first, then fetches the pay
 * ways through GameApi. The reply arrives on the main thread and replaces the adapter's contents.
 * The request is ended when the activity is destroyed, so a late reply never reaches a finished
 * screen.
 */
package com.talviren.ssczlib.module.chongzhi.activity

import android.os.Bundle
import android.widget.ListView
import com.trello.rxlifecycle2.android.ActivityEvent
import com.talviren.commonlib.base.BaseActivity
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.GameApi
import com.talviren.ssczlib.http.BaseObserver
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.ttzclib.entity.rechargebeans.BaseRechargeBean
import com.talviren.ttzclib.module.recharge.activity.YGTDActivity
import com.talviren.ttzclib.module.recharge.adapters.PayWayLvAdapter

class ChongZhiActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.s_activity_chong_zhi)
        val adapter = PayWayLvAdapter { bean, _ -> YGTDActivity.start(this, bean) }
        findViewById<ListView>(R.id.lvPayWay).adapter = adapter
        HttpHelper.create(GameApi::class.java).getPayWays()
            .compose(RxSchedulers.io_main())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<List<BaseRechargeBean>>(this) {
                override fun onHandlerSuccess(value: List<BaseRechargeBean>) {
                    // Wraps the result in a new ArrayList, so the adapter gets its own list rather
                    // than the response object.
                    adapter.update(ArrayList(value))
                }
            })
    }
}
