/*
 * Supplies the fixed list of game platforms; each call builds a new list.
 */
package com.talviren.ssczlib.module.game.utils

import com.talviren.ssczlib.entity.PokerGameResponse

object DataUtils {

    /**
     * 游戏平台，id 为平台的 service。
     */
    fun getPokerList() = arrayListOf(
        PokerGameResponse.PokerBean("ky", "开元棋牌"),
        PokerGameResponse.PokerBean("ly", "乐游棋牌"),
        PokerGameResponse.PokerBean("vg", "VG棋牌")
    )
}
