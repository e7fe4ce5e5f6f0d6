/*
 * Handles a confirm click by closing the fragment's dialog, saving the last play, then submitting
 * the stake.
 */
package com.talviren.ssczlib.module.game.fragment

import android.view.View

internal class LotteryPlayConfirmListener(
	private val num: Int,
	private val singPlayMoney: Double,
	private val fragment: LotteryGameFragment
): (View) -> Unit {

	override fun invoke(it: View) {
		fragment.dialog?.dismiss()
		fragment.saveLastPlay()
		// The stake is truncated toward zero, so 3 plays at 2.5 send 7.
		fragment.playToService((num * singPlayMoney).toInt())
	}
}
