/*
 * Lets the user pick digits 0 to 9 and a stake per pick, confirms the total in a dialog, then
 * places the bet through GameApi. bet validates the input and shows the dialog, whose confirm
 * button gets a LotteryPlayConfirmListener built from the count, the stake and this fragment.
 * picks builds the comma list from the checkboxes, both for the dialog and for the request.
 * saveLastPlay stores that list, and the next view build reads it back to preselect boxes.
 */
package com.talviren.ssczlib.module.game.fragment

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridLayout
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment
import com.talviren.commonlib.http.RxSchedulers
import com.talviren.commonlib.kotlin.toast
import com.talviren.commonlib.widget.dialog.DialogCancelConfirm
import com.talviren.ssczlib.R
import com.talviren.ssczlib.api.GameApi
import com.talviren.ssczlib.http.BaseObserver
import com.talviren.ssczlib.http.HttpHelper
import com.talviren.ssczlib.utils.SPUtils

/**
 * 彩票投注：选号（每个号码一注）和单注金额，确认后按 注数 x 单注金额 下注。
 */
class LotteryGameFragment : RxFragment() {

    private val keyLastPlay = "game_last_play"

    var dialog: AlertDialog? = null

    private val boxes = ArrayList<CheckBox>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.s_fragment_lottery_game, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 上次下注的号码默认选中
        val last = SPUtils.getString(keyLastPlay, "").split(",")
        val grid = view.findViewById<GridLayout>(R.id.glNumbers)
        // Ten boxes, 0 through 9, are added in order; boxes keeps that order for picks and the
        // count.
        for (i in 0..9) {
            val box = CheckBox(context)
            box.text = "$i"
            box.isChecked = "$i" in last
            grid.addView(box)
            boxes.add(box)
        }
        view.findViewById<View>(R.id.btnBet).setOnClickListener { bet() }
    }

    /**
     * Order follows the grid, not the order of ticking: ticking 7 and then 2 gives "2,7".
     */
    private fun picks() = boxes.filter { it.isChecked }.joinToString(",") { it.text }

    private fun bet() {
        val num = boxes.count { it.isChecked }
        if (num == 0) {
            "请选择号码".toast()
            return
        }
        val singPlayMoney = view!!.findViewById<EditText>(R.id.etMoney).text.toString().toDoubleOrNull()
        if (singPlayMoney == null || singPlayMoney <= 0) {
            "请输入单注金额".toast()
            return
        }
        // The total is cut to whole yuan by toInt: 3 picks at 2.5 gives 7.5, shown as 7.
        dialog = AlertDialog.Builder(context!!).setTitle("确认投注")
            .setMessage("号码：${picks()}\n${num}注 x ${singPlayMoney}元，共${(num * singPlayMoney).toInt()}元")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定", null)
            .show()
        // The positive button is set with a null listener and rebound after show, because a
        // builder button always dismisses the dialog; getButton returns the button only once the
        // dialog is shown.
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(LotteryPlayConfirmListener(num, singPlayMoney, this))
    }

    fun saveLastPlay() {
        // Stores the same comma list picks builds, which onViewCreated splits to preselect boxes
        // next time.
        SPUtils.putString(keyLastPlay, picks())
    }

    fun playToService(money: Int) {
        // picks is read when the request is sent, so the boxes checked at that moment are bet.
        HttpHelper.create(GameApi::class.java).playLottery(picks(), money)
            .compose(RxSchedulers.io_main())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : BaseObserver<Any>(context!!) {
                override fun onHandlerSuccess(value: Any) {
                    "投注成功".toast()
                }

                override fun onHandlerError(code: Int, msg: String) {
                    // Only code 20 gets the recharge prompt, built from the server's message;
                    // every other code goes to BaseObserver's default handling.
                    if (code != 20) return super.onHandlerError(code, msg)
                    DialogCancelConfirm.Builder(context)
                        .setMessage("$msg，是否前往充值？")
                        .setBtnText("取消", "去充值")
                        .setDoubleBtnClickListener(LotteryPlayRechargeListener(context!!, this@LotteryGameFragment))
                        .build()
                        .show()
                }
            })
    }
}
