/*
 * Shows a fixed list of MultiType models in a RecyclerView by handing the work to a TypeFactory.
 * The factory turns each model into a layout id that serves as its view type. That layout is
 * inflated, and the factory wraps it in a holder whose convert binds the model.
 */
package com.talviren.commonlib.widget.recycleview.multitype

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class MultiTypeAdapter(private val modelList: List<MultiType>,
                       private val typeFactory: TypeFactory) : RecyclerView.Adapter<MultiTypeViewHolder<out MultiType>>() {

    override fun onBindViewHolder(holder: MultiTypeViewHolder<out MultiType>, position: Int) {
           (holder as MultiTypeViewHolder<MultiType>).convert(holder, modelList[position], position) }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTypeViewHolder<MultiType> {
        // The viewType is a layout resource id, so it is inflated directly.
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return typeFactory.createViewHolder(viewType, itemView)
    }

    // 获取项的数量
    override fun getItemCount(): Int {
        return modelList.size
    }

    override fun getItemViewType(position: Int): Int {
        return typeFactory.createViewType(modelList[position])
    }

}
