/*
 * Lets the user move credit into or out of the games from DataUtils.getPokerList, and shows the
 * in-memory balance in the title. onCreate either sends the user to login or fills the title, and
 * it builds the list in both cases. A row button calls doGameScore, which parses the amount and
 * sends the transfer. On success it adjusts SszUserSupport's memory balance locally, then redraws
 * that row and the title. onActivityResult refreshes the title after a successful login and closes
 * the screen otherwise.
 */
package com.talviren.ssczlib.module.game.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.trello.rxlifecycle2.android.ActivityEvent
import com.talviren.commonlib.base.BaseActivity
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.utils.StringUtils
import com.talviren.commonlib.utils.ToastUtils
import com.talviren.commonlib.widget.titlebar.CommonTitleBar
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.GameApi
import com.talviren.ssczlib.http.BaseObserver
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.ssczlib.module.game.adapter.ScoreChangeAdapter
import com.talviren.ssczlib.module.game.utils.DataUtils
import com.talviren.ssczlib.module.usercenter.activity.LoginActivity
import com.talviren.ssczlib.utils.SszUserSupport

class ScoreChangeActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, ScoreChangeActivity::class.java))
        }
    }


    lateinit var adapter: ScoreChangeAdapter

    private val codeLogin = 10000

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.s_activity_score_change)
        // The title needs a logged-in balance, so it is filled only now or later in
        // onActivityResult; the list below is set up either way.
        if (!SszUserSupport.isLogin()) {
            LoginActivity.startActivityForResult(this, codeLogin)
        } else {
            refreshTitleBalance()
        }
        //初始化列表
        findViewById<RecyclerView>(R.id.scoreRecyclerView).layoutManager =
            LinearLayoutManager(this)
        // The rows come from a fixed local list, not from a server call.
        adapter = ScoreChangeAdapter(this, DataUtils.getPokerList())
        findViewById<RecyclerView>(R.id.scoreRecyclerView).adapter = adapter

        adapter.setListener(object : ScoreChangeAdapter.ButtonListener {
            override fun upOrDownClick(service: String, type: String, coin: String, position: Int) {
                doGameScore(service, type, coin, position)
            }
        })
    }

    internal fun refreshTitleBalance() {
        // The title is rebuilt from the in-memory balance each time, so it reflects the latest
        // local change.
        findViewById<CommonTitleBar>(R.id.tvTitleText).setTitleText("额度转换(余额：" + StringUtils.formatMoney(SszUserSupport.getMemoryBalance()) + "元)")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 游戏上分退分
     */
    private fun doGameScore(service: String, type: String, coin: String, position: Int) {
        // If toFloat throws on input such as "abc", the user sees a toast and no request is sent;
        // "12.5" becomes 12.5f.
        val co: Float
        try {
            co = coin.toFloat()
        } catch (e: Exception) {
            ToastUtils.showToast("输入异常")
            return
        }
        HttpHelper.create(GameApi::class.java).doGameScore(service, type, co)
            .compose(RxSchedulers.io_main())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<Any>(this@ScoreChangeActivity, true) {
                override fun onHandlerSuccess(data: Any) {
                    // "in" moves credit into the game and lowers the wallet; any other type adds
                    // it back. For example, a balance of 100 with "in" of 30 gives 70, and any
                    // other type gives 130. The balance is changed locally, not fetched again.
                    if (type == "in") {
                        ToastUtils.showToast("上分成功")
                        SszUserSupport.setMemoryBalance(SszUserSupport.getMemoryBalance() - co)
                    } else {
                        ToastUtils.showToast("退分成功")
                        SszUserSupport.setMemoryBalance(SszUserSupport.getMemoryBalance() + co)
                    }
                    // The row is redrawn first, then the title, both reading the balance just set.
                    adapter.refreshBalance(service, position)
                    refreshTitleBalance()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the login request is handled here. If the user is still logged out on return, the
        // screen closes, because it has no balance to show.
        if (requestCode == codeLogin) {
            if (SszUserSupport.isLogin()) {
                refreshTitleBalance()
            } else {
                finish()
            }
        }
    }
}
