/*
 * Builds the home tab: a lottery entry, one button per game platform, and entries for score
 * transfer and promotions. The platform buttons are created in code, so llPoker grows with
 * DataUtils.getPokerList and needs no layout change when a platform is added. Each platform button
 * opens PokerListActivity with that platform's id and name.
 */
package com.talviren.ssczlib.module.game.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import com.talviren.commonlib.kotlin.click
import com.talviren.ssczlib.R
import com.talviren.ssczlib.module.game.activity.GameActivity
import com.talviren.ssczlib.module.game.activity.PokerListActivity
import com.talviren.ssczlib.module.game.activity.ScoreChangeActivity
import com.talviren.ssczlib.module.game.utils.DataUtils
import com.talviren.ssczlib.module.homepage.activity.DiscountActivity

class HomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.s_fragment_home, container, false)
        // GameActivity rebuilds the game fragment each time it resumes.
        view.findViewById<View>(R.id.btnLottery).click { startActivity(Intent(it.context, GameActivity::class.java)) }
        // One entry per game platform, in the order DataUtils gives them.
        val llPoker = view.findViewById<LinearLayout>(R.id.llPoker)
        for (poker in DataUtils.getPokerList()) {
            val button = Button(inflater.context)
            button.text = poker.name
            // poker is a new val on each pass, so each lambda keeps its own platform.
            button.click { PokerListActivity.start(it.context, poker.id, poker.name) }
            llPoker.addView(button)
        }
        view.findViewById<View>(R.id.btnScoreChange).click { ScoreChangeActivity.start(it.context) }
        view.findViewById<View>(R.id.btnDiscount).click { DiscountActivity.start(it.context) }
        return view
    }
}
