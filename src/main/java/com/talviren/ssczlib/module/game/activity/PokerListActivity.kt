/*
 * Shows a three-column grid of games for the service named in the starting intent, and opens the
 * chosen game in QipaiWebActivity. The start method puts the "service" and "name" extras. onCreate
 * reads them, wires the adapter to the shared list and calls loadData, whose result goes through
 * refresh. A click stores the game id; a logged-out user is sent to login first. onActivityResult
 * then opens the stored game once login has succeeded.
 */
package com.talviren.ssczlib.module.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.trello.rxlifecycle2.android.ActivityEvent
import com.talviren.commonlib.base.BaseActivity
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.widget.titlebar.CommonTitleBar
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.GameApi
import com.talviren.ssczlib.entity.PokerGameResponse
import com.talviren.ssczlib.http.BaseObserver
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.ssczlib.module.game.adapter.PokerGameAdapter
import com.talviren.ssczlib.module.usercenter.activity.LoginActivity
import com.talviren.ssczlib.utils.SszUserSupport

class PokerListActivity : BaseActivity() {

    companion object {
        fun start(context: Context, service: String, name: String) {
            context.startActivity(Intent(context, PokerListActivity::class.java).putExtra("service", service).putExtra("name", name))
        }
    }


    lateinit var adapter: PokerGameAdapter

    /**
     * The request code for the login screen; onActivityResult compares against it.
     */
    private val codeLogin = 10000

    /**
     * The adapter holds this same instance, so refresh changes it in place instead of replacing
     * it.
     */
    val list = ArrayList<PokerGameResponse.PokerBean>()

    var service: String = ""

    /**
     * Keeps the last clicked id across the login round trip, so the game can still be opened
     * afterwards.
     */
    var cid: String = ""

    override fun titleLeftBtnClick(view: View) {
        super.titleLeftBtnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.s_activity_poker_list)

        findViewById<CommonTitleBar>(R.id.pokerTitle).setTitleText(intent.getStringExtra("name"))
        service = intent.getStringExtra("service")
        //初始化列表
        findViewById<RecyclerView>(R.id.pokerRecyclerView).layoutManager = GridLayoutManager(this, 3)
        adapter = PokerGameAdapter(this, list)
        findViewById<RecyclerView>(R.id.pokerRecyclerView).adapter = adapter

        adapter.setListener(object : PokerGameAdapter.ChooseListener {
            override fun click(id: String) {
                // The id is stored before the login check because onActivityResult needs it if the
                // user has to log in first.
                cid = id
                if (SszUserSupport.isLogin()) {
                    QipaiWebActivity.start(this@PokerListActivity, service, id)
                } else {
                    LoginActivity.startActivityForResult(this@PokerListActivity, codeLogin)
                }
            }
        })

        loadData()
    }

    private fun loadData() {
        HttpHelper.create(GameApi::class.java).getPokerList(service)
            .compose(RxSchedulers.io_main())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<PokerGameResponse>() {
                override fun onHandlerSuccess(listData: PokerGameResponse) {
                    refresh(listData)
                }
            })
    }

    private fun refresh(response: PokerGameResponse) {
        // A null or empty games list leaves the current grid unchanged rather than clearing it.
        if (response?.games != null && !response.games.isEmpty()) {
            list.clear()
            list.addAll(response.games)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the current login state is checked, not resultCode. The game opens whenever the
        // user is logged in on return from the login screen.
        if (codeLogin == requestCode && SszUserSupport.isLogin()) {
            QipaiWebActivity.start(this, service, cid)
        }
    }
}
