/*
 * Binds each MemberBetting record to a row with a masked username, the formatted bet amount and a
 * 彩神 or 彩民 label. It also loads the avatar through GlideUtils, with uc_head_small as both the
 * placeholder and the error image.
 */
package com.talviren.ttzclib.module.extension.adapters

import android.content.Context
import android.widget.TextView
import com.talviren.commonlib.utils.StringUtils
import com.talviren.commonlib.widget.recycleview.CommonAdapter
import com.talviren.commonlib.widget.recycleview.CommonViewHolder
import com.talviren.ttzclib.R
import com.talviren.ttzclib.entity.extension.MemberBetting
import com.talviren.ttzclib.utils.glide.GlideUtils

class MemBettingAdapter(
    context: Context,
    dataList: List<MemberBetting>
) : CommonAdapter<MemberBetting>(context, dataList) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_extension_member_betting
    }

    override fun convert(holder: CommonViewHolder, t: MemberBetting, position: Int) {
        // Keeps the first three characters and the last one and masks the rest with *, so
        // "abcdefg" becomes "abc***g". Names of four characters or fewer stay unmasked because the
        // range 3..length-2 is then empty.
        val maskUserName =
            t.username.mapIndexed { index, c -> if (index in 3..t.username.length - 2) "*" else c.toString() }
                .joinToString("")
        holder.setTvText(R.id.tvUserName, maskUserName)
        holder.setTvText(R.id.tvMoney,StringUtils.formatMoney(t.betAmount.toDouble()))

        // 彩神
        val caishen = t.zjAmount.toDouble() > t.betAmount.toDouble()
        holder.getView<TextView>(R.id.tvMemberType).run {
            isEnabled = caishen
            text = if (caishen) "彩神" else "彩民"
        }
        GlideUtils.setImage(
            mContext, t.thumb, holder.getView(R.id.ivThumb),
            R.drawable.uc_head_small, R.drawable.uc_head_small
        )
    }
}
