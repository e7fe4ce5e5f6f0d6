/*
 * Binds LotteryInfo rows. The base holder writes the name, the issue as 第N期 and the numbers, and
 * each subclass decides only how the parsed number list is printed. The numbers string is split on
 * commas and each piece is trimmed and parsed with toInt, so "3, 5,1" reads as 3, 5, 1, while an
 * empty or non-numeric piece throws NumberFormatException. ChongQingViewHolder reuses the SSC
 * format by inheriting it, which is why SSCViewHolder is open.
 */
package com.talviren.ttzclib.module.lotteryhistory.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.talviren.commonlib.widget.recycleview.multitype.MultiTypeViewHolder
import com.talviren.ttzclib.R
import com.talviren.ttzclib.entity.lotteryhistory.LotteryInfo

/** Shows name, issue and the numbers in the plain form of the holder's lottery. */
abstract class LotteryViewHolder(itemView: View) : MultiTypeViewHolder<LotteryInfo>(itemView) {
    /**
     * Receives the numbers in draw order and returns the text shown in tvNumbers.
     */
    abstract fun format(nums: List<Int>): String

    override fun convert(holder: RecyclerView.ViewHolder, bean: LotteryInfo, position: Int) {
        itemView.findViewById<TextView>(R.id.tvName).text = bean.name
        itemView.findViewById<TextView>(R.id.tvIssue).text = "第${bean.issue}期"
        itemView.findViewById<TextView>(R.id.tvNumbers).text =
            format(bean.numbers.split(",").map { it.trim().toInt() })
    }
}

/**
 * Zero-pads each number to at least two digits and joins them with spaces: [3, 10] gives "03 10",
 * and 123 stays "123".
 */
private fun List<Int>.twoDigits() = joinToString(" ") { "%02d".format(it) }

class PKViewHolder(itemView: View) : LotteryViewHolder(itemView) {
    override fun format(nums: List<Int>) = nums.twoDigits()
}

open class SSCViewHolder(itemView: View) : LotteryViewHolder(itemView) {
    override fun format(nums: List<Int>) = nums.joinToString(" ")
}

class Lei28ViewHolder(itemView: View) : LotteryViewHolder(itemView) {
    /**
     * Example: [3, 5, 1] gives "3 + 5 + 1 = 9".
     */
    override fun format(nums: List<Int>) = nums.joinToString(" + ") + " = " + nums.sum()
}

/** The last number is the special one. */
class He6ViewHolder(itemView: View) : LotteryViewHolder(itemView) {
    /**
     * Example: [1, 2, 3, 4, 5, 6, 7] gives "01 02 03 04 05 06 + 07".
     */
    override fun format(nums: List<Int>) = nums.dropLast(1).twoDigits() + " + " + "%02d".format(nums.last())
}

class Fast3ViewHolder(itemView: View) : LotteryViewHolder(itemView) {
    /**
     * Example: [1, 2, 3] gives "1 2 3  和值 6", with two spaces before the sum label.
     */
    override fun format(nums: List<Int>) = nums.joinToString(" ") + "  和值 " + nums.sum()
}

/** 重庆时时彩: five digits, like SSC. */
class ChongQingViewHolder(itemView: View) : SSCViewHolder(itemView)
