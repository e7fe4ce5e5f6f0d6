/*
 * Callbacks for item clicks and long clicks; the long-click one returns true when it consumed the
 * event.
 */
package com.talviren.commonlib.widget.recycleview

import android.support.v7.widget.RecyclerView
import android.view.View

interface OnRvItemClickListener {
    fun onItemClicked(recyclerView: RecyclerView, itemView: View, position: Int)
}

interface OnRvItemLongClickListener {
    fun onItemLongClicked(recyclerView: RecyclerView, itemView: View, position: Int): Boolean
}
