/*
 * ViewHolder whose getView looks children up by id on every call and casts them to the requested
 * type.
 */
package com.talviren.commonlib.widget.recycleview

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

class CommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <T : View> getView(id: Int): T = itemView.findViewById(id)

    fun setTvText(id: Int, text: CharSequence?) {
        getView<TextView>(id).text = text
    }
}
