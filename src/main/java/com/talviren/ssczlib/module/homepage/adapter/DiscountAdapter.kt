/*
 * Lists promotions on CommonAdapter, which creates the holders; each row shows only the event
 * title.
 */
package com.talviren.ssczlib.module.homepage.adapter

import android.content.Context
import com.talviren.commonlib.widget.recycleview.CommonAdapter
import com.talviren.commonlib.widget.recycleview.CommonViewHolder
import com.talviren.ssczlib.R
import com.talviren.ssczlib.entity.DiscountBean

class DiscountAdapter(context: Context, dataList: List<DiscountBean.EventsBean>) :
    CommonAdapter<DiscountBean.EventsBean>(context, dataList) {

    /**
     * Every row uses the same layout, whatever the view type.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.s_item_discount
    }

    override fun convert(holder: CommonViewHolder, t: DiscountBean.EventsBean, position: Int) {
        holder.setTvText(R.id.tvDiscountTitle, t.title)
    }
}
