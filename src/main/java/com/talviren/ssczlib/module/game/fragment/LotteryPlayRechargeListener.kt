/*
 * Handles a cancel/confirm dialog by closing it and, on confirm, opening the recharge screen from
 * the game activity.
 */
package com.talviren.ssczlib.module.game.fragment

import android.content.Context
import android.content.Intent

import com.talviren.commonlib.widget.dialog.DialogCancelConfirm
import com.talviren.commonlib.widget.dialog.OnDoubleBtnClickListener
import com.talviren.ssczlib.module.chongzhi.activity.ChongZhiActivity
import com.talviren.ssczlib.module.game.activity.GameActivity

internal class LotteryPlayRechargeListener(
	private val context: Context,
	private val fragment: LotteryGameFragment
): OnDoubleBtnClickListener {

	/**
	 * On confirm, the fragment must be attached to a GameActivity, or the cast below throws.
	 */
	override fun onClick(dialog: DialogCancelConfirm, cancel: Boolean) {
		dialog.dismiss()
		// The recharge screen opens only for the confirm button; the dialog closes on either
		// button.
		if (!cancel) {
			(fragment.activity as GameActivity).setNeedRefresh(false)
			// The game activity's refresh flag is set to false before the recharge screen starts.
			context.startActivity(Intent(context, ChongZhiActivity::class.java))
		}
	}
}
