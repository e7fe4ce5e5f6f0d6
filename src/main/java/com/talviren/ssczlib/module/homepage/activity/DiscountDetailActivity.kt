/*
 * Shows one promotion. start passes its id, and onCreate loads it from CommonApi and, on success,
 * fills the title bar and the HTML body. A missing id extra becomes 0 and is sent as it is. The
 * request is ended when the activity is destroyed, so a late reply never reaches a finished
 * screen.
 */
package com.talviren.ssczlib.module.homepage.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import com.trello.rxlifecycle2.android.ActivityEvent
import com.talviren.commonlib.base.BaseActivity
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.widget.titlebar.CommonTitleBar
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.CommonApi
import com.talviren.ssczlib.entity.DiscountDetail
import com.talviren.ssczlib.http.BaseObserver
import com.talviren.ssczlib.http.HttpHelper

class DiscountDetailActivity : BaseActivity() {

    companion object {
        fun start(context: Context, id: Int) {
            context.startActivity(Intent(context, DiscountDetailActivity::class.java).putExtra("id", id))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.s_activity_discount_detail)
        HttpHelper.create(CommonApi::class.java)
                .loadDiscountById(intent.getIntExtra("id", 0))
                .compose(RxSchedulers.io_main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : BaseObserver<DiscountDetail>(this) {
                    override fun onHandlerSuccess(value: DiscountDetail) {
                        findViewById<CommonTitleBar>(R.id.discountTitle).setTitleText(value.title)
                        // Html.fromHtml turns the server's markup into styled text; this
                        // one-argument form is deprecated from API 24 but still works.
                        findViewById<TextView>(R.id.tvDiscountContent).text = Html.fromHtml(value.content)
                    }
                })
    }
}
