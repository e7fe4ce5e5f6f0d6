/*
 * Lists game platforms as tappable rows and reports the tapped platform's id through
 * ChooseListener. Each row's root view is cast to TextView, so s_item_poker_game must have a
 * TextView as its root.
 */
package com.talviren.ssczlib.module.game.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.talviren.ssczlib.R
import com.talviren.ssczlib.entity.PokerGameResponse

class PokerGameAdapter(private val context: Context, private val list: List<PokerGameResponse.PokerBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ChooseListener? = null

    fun setListener(listener: ChooseListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.s_item_poker_game, parent, false)) {}

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        (holder.itemView as TextView).text = bean.name
        // Taps do nothing until setListener is called; each bind sets a new lambda holding this
        // row's bean, so recycled rows report the right id.
        holder.itemView.setOnClickListener { listener?.click(bean.id) }
    }

    interface ChooseListener {
        fun click(id: String)
    }
}
