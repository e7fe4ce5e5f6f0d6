package com.talviren.ssczlib.module.game.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.talviren.ssczlib.R
import com.talviren.ssczlib.entity.PokerGameResponse

class PokerGameAdapter(private val context: Context, private val list: List<PokerGameResponse.PokerBean>) :
    RecyclerView.Adapter<PokerGameAdapter.Holder>() {

    private var listener: ChooseListener? = null

    fun setListener(listener: ChooseListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.s_item_poker_game, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.tvName.text = bean.name
        Glide.with(context).load(bean.icon).into(holder.ivIcon)
        holder.itemView.setOnClickListener { listener?.click(bean.id) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        val tvName: TextView = view.findViewById(R.id.tvName)
    }

    interface ChooseListener {
        fun click(id: String)
    }
}
