/*
 * Shows a list of server links, loads them from the SszUserSupport cache or from a network query,
 * then pings each host on an IO thread and refreshes the list as each result arrives. prepareLinks
 * picks the source, getLinkList stores fetched links in SszUserSupport and calls dealLinks, and
 * dealLinks copies them into mDataList and starts pingLinks. Tapping a link whose ping did not
 * fail asks for confirmation, saves its url as the base server url, exits the app's activities and
 * relaunches the app in a new process. The title button starts a new query only when no query or
 * ping run is in progress.
 */
package com.talviren.ssczlib.module.changenet

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.trello.rxlifecycle2.android.ActivityEvent
import com.talviren.commonlib.base.BaseActivity
import com.talviren.commonlib.base.CommonLib
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.kotlin.loge
import com.talviren.commonlib.kotlin.toast
import com.talviren.commonlib.kotlin.show
import com.talviren.commonlib.utils.ActManager
import com.talviren.commonlib.utils.CompanyUtils
import com.talviren.commonlib.utils.ComLibSpUtils
import com.talviren.commonlib.utils.SystemBarModeUtils
import com.talviren.commonlib.widget.dialog.DialogCancelConfirm
import com.talviren.commonlib.widget.dialog.OnDoubleBtnClickListener
import com.talviren.commonlib.widget.recycleview.OnRvItemClickListener
import com.talviren.commonlib.widget.recycleview.RvItemClickSupport
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.CommonApi
import com.talviren.ssczlib.entity.Link
import com.talviren.ssczlib.entity.UpdateInfo
import com.talviren.ssczlib.module.changenet.adapter.ChangeNetEnvAdapter
import com.talviren.ssczlib.utils.SszUserSupport
import com.talviren.ssczlib.utils.update.UpdateHttpHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.s_activity_change_net_env.*

/**
 * description：改变Ip地址环境
 */

class ChangeNetEnvActivity : BaseActivity() {
    // Holds mDataList by reference, and it must be created in initUI before dealLinks calls
    // notifyDataSetChanged.
    private lateinit var mAdapter: ChangeNetEnvAdapter

    // The same Link objects are read by the adapter on the main thread while pingLinks writes
    // their ping, isOnError and isPingOver fields on an IO thread.
    val mDataList = arrayListOf<Link>()

    // Set at the start of getLinkList and cleared in both the success and the error callback, so a
    // finished request of either kind allows a retry.
    private var isQuerying = false

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeNetEnvActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.s_activity_change_net_env)
        SystemBarModeUtils.immersive(this)
        SystemBarModeUtils.setPaddingTop(this, llRoot)

        // initUI has to run before prepareLinks, because dealLinks uses the lateinit mAdapter and
        // would throw if the adapter were not yet assigned.
        initUI()
        prepareLinks()
    }


    private fun initUI() {
        rvLines.layoutManager = LinearLayoutManager(this)
        mAdapter = ChangeNetEnvAdapter(this, mDataList)
        rvLines.adapter = mAdapter


        RvItemClickSupport.addTo(rvLines).setOnItemClickListener(object : OnRvItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, itemView: View, position: Int) {
                val link = mDataList[position]
                // Only links marked as failed are ignored, so a link not yet pinged, or one with
                // isNeedPing false, can still be chosen.
                if (!link.isOnError) {
                    DialogCancelConfirm.Builder(this@ChangeNetEnvActivity)
                            .setMessage("您确定切换到线路${link.name}？切换将重启应用")
                            .setBtnText("取消", "确定重启")
                            .setDoubleBtnClickListener(
                                    object : OnDoubleBtnClickListener {
                                        override fun onClick(dialog: DialogCancelConfirm, cancel: Boolean) {
                                            if (cancel) {
                                                dialog.dismiss()
                                            } else {
                                                // The url is saved before the activities are closed,
                                                // so the relaunched process can read it.
                                                ComLibSpUtils.setBaseServerUrl(link.url)
                                                ActManager.getAppManager().AppExit(this@ChangeNetEnvActivity)
                                                // After a 200 ms delay the launch activity is
                                                // started and the current process is killed, so the
                                                // app comes back up in a new process.
                                                Observable.just("").delay(200, TimeUnit.MILLISECONDS).subscribe(Consumer<String> {
                                                    val intent = packageManager.getLaunchIntentForPackage(packageName)
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                    startActivity(intent)
                                                    Process.killProcess(Process.myPid())
                                                    System.gc()
                                                })
                                            }
                                        }
                                    }
                            )
                            .build().show()
                }
            }
        })
    }

    private fun prepareLinks() {
        val links = SszUserSupport.links
        // An empty cache triggers a network query; otherwise the cached links are shown and pinged
        // at once with no request.
        if (links.isEmpty()) {
            getLinkList()
        } else {
            dealLinks()
        }
    }

    private fun getLinkList() {
        tvMessage.text = "正在查询线路..."
        isQuerying = true
        // Only a response code of 1111 takes the success path, where the data is turned into
        // UpdateInfo and its base urls replace the cached links. The request is also bound to
        // DESTROY, so it is dropped when the activity is destroyed.
        val disposable = UpdateHttpHelper.create(CommonApi::class.java)
                .checkUpdateVersion(CommonLib.MODEL.toggleRootUrl)
                .compose(RxSchedulers.io_main())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(Consumer {
                    isQuerying = false
                    if (it.code == 1111) {
                        val info = CompanyUtils.toggle2Json(it.data, UpdateInfo::class.java)
                        val links = info.getBaseUrls()
                        SszUserSupport.setLinks(links)
                        dealLinks()
                    } else {
                        showCheckLinksError()
                    }
                }, Consumer {
                    isQuerying = false
                    loge(it.message)
                    showCheckLinksError()
                })
        addToManaged(disposable)
    }

    private fun showCheckLinksError() {
        tvErrorMessage.show()
        tvErrorMessage.text = "查询线路失败"
        tvMessage.text = ""
    }


    private fun dealLinks() {
        // The list is replaced rather than appended to, so a repeated query does not duplicate
        // links.
        mDataList.clear()
        mDataList.addAll(SszUserSupport.links)
        mAdapter.notifyDataSetChanged()

        pingLinks()
    }


    @SuppressLint("SetTextI18n")
    private fun pingLinks() {
        tvMessage.text = "正在检查线路"
        // Links are emitted one at a time, and doOnNext pings each one synchronously on the IO
        // thread, so hosts are probed in order. Every emitted link then refreshes the whole list
        // on the main thread.
        val disposable = Observable.fromIterable(mDataList)
                .doOnNext(object : Consumer<Link> {
                    override fun accept(link: Link) {

                        // Only links with isNeedPing set are probed and marked as done; others
                        // keep the values they already had.
                        if (link.isNeedPing) {
                            link.ping = onPing(link.url)
                            // Any negative result marks the link as failed: -2 after an
                            // IOException and -3 when no average could be read.
                            if (link.ping < 0) {
                                link.isOnError = true
                            }
                            link.isPingOver = true
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Link> {
                    override fun accept(it: Link) {
                        mAdapter.notifyDataSetChanged()
                        // One point is added to randomTextView for each reachable link.
                        if (!it.isOnError) {
                            //可以连通
                            randomTextView.addSinglePoint()
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(it: Throwable) {
                        // An error ends the run without calling the completion action, so only the
                        // list is refreshed.
                        mAdapter.notifyDataSetChanged()
                    }
                }, object : Action {
                    override fun run() {
                        // Runs once, after every link has been emitted.
                        radarView.stop()
                        tvMessage.text = "检查完毕\n您可以选择毫秒数最低的线路进行切换，切换将重启应用"
                    }
                })
        addToManaged(disposable)
    }

    /**
     * 测试与服务器的回路时间
     */
    private fun onPing(domain: String): Int {
        val pingUrl = domain.replace("http://", "").replace("https://", "").split(":")[0]
        val deadline = 10
        var avg = -3

        try {
            loge("ping $pingUrl")
            // Sends a single echo request with a 10 second deadline, and the command output is
            // then read line by line.
            val p = Runtime.getRuntime().exec("ping -c 1 -w " + deadline + " " +
                    pingUrl)
            p.inputStream.bufferedReader().use { input ->
                for (str in input.lineSequence()) {
                    // For a summary line "rtt min/avg/max/mdev = 12.345/12.345/12.345/0.000 ms",
                    // the first slash at or after index 20 is at index 29, the next dot is at 32,
                    // and substring(30, 32) gives 12. The average is therefore cut to whole
                    // milliseconds.
                    if (str.contains("avg")) {
                        val i = str.indexOf("/", 20)
                        val j = str.indexOf(".", i)
                        avg = (str.substring(i + 1, j).toInt())
                        break
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            avg = -2
        }
        // Stays -3 when no output line contains "avg", for example when the host did not reply.
        return avg
    }

    override fun titleRightBtnClick(view: View) {
        // A new query is only allowed after the last one has answered and every link is done, so two
        // ping runs never change mDataList at the same time. An empty list counts as done.
        if (!isQuerying && isPingOver()) {
            // Clears the points from the previous run before the radar animation starts again.
            randomTextView.removeAllViews()
            radarView.start()
            getLinkList()
        } else {
            "请检查完毕之后再重试！".toast()
        }
    }

    /*
    * 检测链接是否完毕
    * */
    private fun isPingOver(): Boolean {
        // Returns true only when every link in mDataList has isPingOver set.
        for (link in mDataList) {
            if (!link.isPingOver) {
                return false
            }
        }
        return true
    }

}
