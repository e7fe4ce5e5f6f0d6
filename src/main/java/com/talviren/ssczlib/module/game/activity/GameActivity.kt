/*
 * Hosts the lottery game and rebuilds LotteryGameFragment on each resume; setNeedRefresh(false)
 * lets a caller skip exactly one rebuild.
 */
package com.talviren.ssczlib.module.game.activity

import android.os.Bundle
import com.talviren.commonlib.base.BaseActivity
import com.talviren.ssczlib.R
import com.talviren.ssczlib.module.game.fragment.LotteryGameFragment

class GameActivity : BaseActivity() {

    private var needRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.s_activity_game)
    }

    /**
     * 每次回到前台都重新载入游戏，除非上一步关掉了刷新（只管下一次）。
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // replace discards the old fragment, so unplaced picks are lost; the new fragment
            // preselects the last saved numbers instead.
            supportFragmentManager.beginTransaction().replace(R.id.gameContent, LotteryGameFragment()).commit()
        }
        needRefresh = true
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }
}
