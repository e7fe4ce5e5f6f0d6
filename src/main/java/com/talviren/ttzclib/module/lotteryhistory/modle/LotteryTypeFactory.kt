/*
 * Maps lottery history items to row layouts and view holders for a multi-type list. createViewType
 * turns an item's LotteryType into a layout resource id, and createViewHolder turns that same id
 * back into the matching holder, so the two when-blocks must stay in step whenever a type is
 * added.
 */
package com.talviren.ttzclib.module.lotteryhistory.modle

import android.view.View

import com.talviren.commonlib.widget.recycleview.multitype.MultiType
import com.talviren.commonlib.widget.recycleview.multitype.MultiTypeViewHolder
import com.talviren.commonlib.widget.recycleview.multitype.TypeFactory
import com.talviren.ttzclib.R
import com.talviren.ttzclib.entity.lotteryhistory.LotteryInfo
import com.talviren.ttzclib.entity.lotteryhistory.LotteryType
import com.talviren.ttzclib.module.lotteryhistory.holder.ChongQingViewHolder
import com.talviren.ttzclib.module.lotteryhistory.holder.Fast3ViewHolder
import com.talviren.ttzclib.module.lotteryhistory.holder.He6ViewHolder
import com.talviren.ttzclib.module.lotteryhistory.holder.Lei28ViewHolder
import com.talviren.ttzclib.module.lotteryhistory.holder.PKViewHolder
import com.talviren.ttzclib.module.lotteryhistory.holder.SSCViewHolder

class LotteryTypeFactory : TypeFactory {
    /**
     * Each holder is cast to MultiTypeViewHolder<MultiType>; the cast is unchecked because of
     * generic type erasure, so it does not fail at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(type: Int, itemView: View): MultiTypeViewHolder<MultiType> {
        // Any view type id not listed here falls back to SSCViewHolder.
        return when (type) {
            PK -> PKViewHolder(itemView) as MultiTypeViewHolder<MultiType>
            SSC -> SSCViewHolder(itemView) as MultiTypeViewHolder<MultiType>
            LEI28 -> Lei28ViewHolder(itemView) as MultiTypeViewHolder<MultiType>
            HE6 -> He6ViewHolder(itemView) as MultiTypeViewHolder<MultiType>
            FAST3 -> Fast3ViewHolder(itemView) as MultiTypeViewHolder<MultiType>
            CHONGQING -> ChongQingViewHolder(itemView) as MultiTypeViewHolder<MultiType>
            else -> SSCViewHolder(itemView) as MultiTypeViewHolder<MultiType>
        }
    }

    override fun createViewType(bean: MultiType): Int {
        // Precondition: every item handed in is a LotteryInfo; any other MultiType throws
        // ClassCastException here.
        val lotteryInfo = bean as LotteryInfo
        // LotteryType values without a case here fall back to the PK layout id.
        when (lotteryInfo.type) {
            LotteryType.PK -> return PK
            LotteryType.SSC -> return SSC
            LotteryType.LEI28 -> return LEI28
            LotteryType.HE6 -> return HE6
            LotteryType.FAST3 -> return FAST3
            LotteryType.CHONGQING -> return CHONGQING
            else -> return PK
        }

    }

    /**
     * Layout resource ids double as view type ids, so each type gets a distinct id without a
     * separate numbering scheme.
     */
    companion object {
        val PK = R.layout.item_lottery_pk
        val SSC = R.layout.item_lottery_ssc
        val LEI28 = R.layout.item_lottery_lei28
        val HE6 = R.layout.item_lottery_he6
        val FAST3 = R.layout.item_lottery_fast3
        val CHONGQING =R.layout.item_lottery_chongqing
    }
}
