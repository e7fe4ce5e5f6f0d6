/*
 * Maps each model to a layout id used as its view type, and builds the holder for that layout.
 */
package com.talviren.commonlib.widget.recycleview.multitype

import android.support.annotation.LayoutRes
import android.view.View

interface TypeFactory {
    fun createViewHolder(type: Int, itemView: View): MultiTypeViewHolder<MultiType>
    @LayoutRes
    fun createViewType(bean: MultiType): Int
}
