/*
 * Binds each Commission record to a list row with its date and the two amounts, yjAmount1 and
 * yjAmount2. Each value goes straight into its TextView with no formatting here, so the values
 * must already be in display form.
 */
package com.talviren.ttzclib.module.extension.adapters

import android.content.Context
import com.talviren.commonlib.widget.recycleview.CommonAdapter
import com.talviren.commonlib.widget.recycleview.CommonViewHolder
import com.talviren.ttzclib.R
import com.talviren.ttzclib.entity.extension.Commission

/**
 * 佣金记录
 */
class CommissionListAdapter(
    context: Context,
    dataList: List<Commission>
) : CommonAdapter<Commission>(context, dataList) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.extension_commission_list_item
    }

    override fun convert(holder: CommonViewHolder, bean: Commission, position: Int) {
        holder.setTvText(R.id.tvTime,bean.date)
        holder.setTvText(R.id.tvMoney1,bean.yjAmount1)
        holder.setTvText(R.id.tvMoney2, bean.yjAmount2)
    }
}
