/*
 * RecyclerView adapter base: subclasses give a layout per view type and fill each CommonViewHolder
 * in convert, with items read from the list given at construction.
 */
package com.talviren.commonlib.widget.recycleview

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class CommonAdapter<T>(protected val mContext: Context, private val dataList: List<T>) :
    RecyclerView.Adapter<CommonViewHolder>() {

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun convert(holder: CommonViewHolder, t: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommonViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        convert(holder, dataList[position], position)
    }

    override fun getItemCount() = dataList.size
}
