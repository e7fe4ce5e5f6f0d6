package com.talviren.ssczlib.module.game.utils

import android.content.Context
import android.support.v7.app.AlertDialog

import com.talviren.ssczlib.utils.SszUserSupport

/**
 * The greeting shown to the logged-in user at start and after a login.
 */
class MsgDialog(context: Context) : AlertDialog(context) {
    init {
        setTitle("温馨提示")
        setMessage("尊敬的${SszUserSupport.getUserName()}，欢迎回来！\n请理性投注，祝您游戏愉快。")
        setButton(BUTTON_POSITIVE, "我知道了") { dialog, _ -> dialog.dismiss() }
    }
}
