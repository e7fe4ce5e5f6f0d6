/*
 * Runs the account tab: either a login button, or the user's name, balance and logout button, plus
 * links to recharge, agent application and line switching. refresh picks between the two states
 * from SszUserSupport.isLogin and, when logged in, fetches the balance. It runs on resume while
 * the tab is visible, when the tab is shown again and after logout completes, so each return to
 * the tab reloads the balance. The balance request is tied to the view's life.
 */
package com.talviren.ssczlib.module.game.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.kotlin.click
import com.talviren.commonlib.kotlin.hide
import com.talviren.commonlib.kotlin.show
import com.talviren.commonlib.utils.StringUtils
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.AccountApi
import com.talviren.ssczlib.http.BaseObserver
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.ssczlib.listener.OnAlreadyLoginoutListener
import com.talviren.ssczlib.module.changenet.ChangeNetEnvActivity
import com.talviren.ssczlib.module.chongzhi.activity.ChongZhiActivity
import com.talviren.ssczlib.module.usercenter.activity.ApplyProxyActivity
import com.talviren.ssczlib.module.usercenter.activity.LoginActivity
import com.talviren.ssczlib.utils.SszUserSupport

class MineFragment : RxFragment() {

    /**
     * Set in onCreateView; refresh writes to them, so it must only run once the view exists.
     */
    private lateinit var llUser: View
    private lateinit var btnLogin: View
    private lateinit var btnLogout: View
    private lateinit var tvUserName: TextView
    private lateinit var tvBalance: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.s_fragment_mine, container, false)
        llUser = view.findViewById(R.id.llUser)
        btnLogin = view.findViewById(R.id.btnLogin)
        btnLogout = view.findViewById(R.id.btnLogout)
        tvUserName = view.findViewById(R.id.tvUserName)
        tvBalance = view.findViewById(R.id.tvBalance)
        // The result goes to the activity, which greets the user with MsgDialog; onResume then redraws this tab.
        btnLogin.click { LoginActivity.startActivityForResult(requireActivity(), 1000) }
        view.findViewById<View>(R.id.btnRecharge).click { startActivity(Intent(it.context, ChongZhiActivity::class.java)) }
        view.findViewById<View>(R.id.btnApplyProxy).click { startActivity(Intent(it.context, ApplyProxyActivity::class.java)) }
        view.findViewById<View>(R.id.btnChangeLine).click { ChangeNetEnvActivity.start(it.context) }
        btnLogout.click {
            SszUserSupport.doLoginOut(object : OnAlreadyLoginoutListener {
                override fun onAlreadyOut() {
                    refresh()
                }
            })
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // A hidden tab still gets onResume, so the isHidden check keeps it from sending a balance
        // request; onHiddenChanged covers showing it again.
        if (!isHidden) refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refresh()
    }

    private fun refresh() {
        if (!SszUserSupport.isLogin()) {
            btnLogin.show()
            llUser.hide(true)
            btnLogout.hide(true)
            return
        }
        btnLogin.hide(true)
        llUser.show()
        btnLogout.show()
        tvUserName.text = SszUserSupport.getUserName()
        // Placeholder until the request answers, so no earlier balance lingers on screen.
        tvBalance.text = "余额：--"
        HttpHelper.create(AccountApi::class.java).getBalance()
            .compose(RxSchedulers.io_main())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(object : BaseObserver<Double>() {
                override fun onHandlerSuccess(value: Double) {
                    // ScoreChangeActivity's title reads the balance kept here.
                    SszUserSupport.setMemoryBalance(value)
                    tvBalance.text = "余额：${StringUtils.formatMoney(value)}元"
                }

                override fun onFinal() {
                    // A refused sid (code 10) has logged the user out: show the login entry.
                    if (!SszUserSupport.isLogin()) refresh()
                }
            })
    }
}
