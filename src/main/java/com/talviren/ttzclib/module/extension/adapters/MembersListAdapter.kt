/*
 * Binds each member to a row with a masked username, registration date, online state, star rating
 * and avatar. The referrer line is shown only when the adapter is created with type 2.
 */
package com.talviren.ttzclib.module.extension.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RatingBar
import android.widget.TextView
import com.talviren.commonlib.kotlin.show
import com.talviren.commonlib.utils.DateUtils
import com.talviren.commonlib.widget.recycleview.CommonAdapter
import com.talviren.commonlib.widget.recycleview.CommonViewHolder
import com.talviren.ttzclib.R
import com.talviren.ttzclib.entity.extension.MemberResp
import com.talviren.ttzclib.utils.glide.GlideUtils

class MembersListAdapter(
    context: Context,
    dataList: List<MemberResp.Member>,
    private val type: Int
) : CommonAdapter<MemberResp.Member>(context, dataList) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_extension_member_list_left
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: CommonViewHolder, t: MemberResp.Member, position: Int) {
        // 处理用户名
        val maskUserName =
            t.username.mapIndexed { index, c -> if (index in 3..<t.username.length - 1) "*" else c.toString() }
                .joinToString("")
        holder.setTvText(R.id.tvUserName, maskUserName)

        // 注册时间
        val regTime = "注册: ${DateUtils.int2Str(t.regTime, "yyyy-MM-dd")}"
        holder.setTvText(R.id.regTime, regTime)

        // 在线时间
        val lastOnline = holder.getView<TextView>(R.id.tvIfOnline)
        val lastOnlineTime = DateUtils.str2int(t.updateTime, "yyyy-MM-dd HH:mm:ss")
        val currentTimeMillis10 = DateUtils.getCurrentTimeMillis10()
        // Online means the gap from updateTime to now, as DateUtils returns them, is under 5 * 60
        // = 300. A gap of 299 shows 在线 and a gap of 300 shows 离线.
        val ifInOnline = currentTimeMillis10 - lastOnlineTime < 5 * 60
        lastOnline.run {
            text = if (ifInOnline) "在线" else "离线"
            isEnabled = ifInOnline
        }

        // The referrer account gets the same mask as the username.
        val maskTjyxzh =
            t.tjyxzh.mapIndexed { index, c -> if (index in 3..<t.tjyxzh.length - 1) "*" else c.toString() }
                .joinToString("")
        // 推荐人
        if (type == 2) {
            holder.getView<TextView>(R.id.tvReferrals).run {
                show()
                text = "推广人: $maskTjyxzh"
            }
        }

        // 设置会员星级和头像
        holder.getView<RatingBar>(R.id.ratingBar).numStars = t.icoin
        GlideUtils.setImage(
            mContext, t.thumb, holder.getView(R.id.ivThumb),
            R.drawable.uc_head_small, R.drawable.uc_head_small
        )
    }
}
