package com.talviren.commonlib.widget.recycleview

import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.View
import android.widget.TextView

class CommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T =
        (views.get(id) ?: itemView.findViewById<View>(id).also { views.put(id, it) }) as T

    fun setTvText(id: Int, text: CharSequence?) {
        getView<TextView>(id).text = text
    }
}
