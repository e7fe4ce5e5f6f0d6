/*
 * Builds one row per platform, each with an amount field and transfer-in and transfer-out buttons.
 * Each press goes to ButtonListener with the platform service, the direction "in" or "out", the
 * field text as typed and the row position. The amount is not parsed or checked here, so the
 * listener must validate it. refreshBalance only rebinds the row, and binding clears the field.
 */
package com.talviren.ssczlib.module.game.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.talviren.ssczlib.R
import com.talviren.ssczlib.entity.PokerGameResponse

/**
 * 每个平台一行：金额输入框，上分（in）与退分（out）按钮。
 */
class ScoreChangeAdapter(private val context: Context, private val list: List<PokerGameResponse.PokerBean>) :
    RecyclerView.Adapter<ScoreChangeAdapter.Holder>() {

    private var listener: ButtonListener? = null

    fun setListener(listener: ButtonListener) {
        this.listener = listener
    }

    /**
     * 转换成功后重绘该行，金额清空。
     */
    fun refreshBalance(service: String, position: Int) = notifyItemChanged(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.s_item_score_change, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val service = list[position].id
        holder.tvName.text = list[position].name
        // Rows are recycled, so the field is cleared on each bind; otherwise another platform's
        // amount would show in this row.
        holder.etCoin.setText("")
        // adapterPosition is read at click time, so it stays right if rows shift; RecyclerView
        // gives NO_POSITION (-1) while the row is being removed.
        holder.btnIn.setOnClickListener { listener?.upOrDownClick(service, "in", holder.etCoin.text.toString(), holder.adapterPosition) }
        holder.btnOut.setOnClickListener { listener?.upOrDownClick(service, "out", holder.etCoin.text.toString(), holder.adapterPosition) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val etCoin: EditText = view.findViewById(R.id.etCoin)
        val btnIn: View = view.findViewById(R.id.btnIn)
        val btnOut: View = view.findViewById(R.id.btnOut)
    }

    interface ButtonListener {
        fun upOrDownClick(service: String, type: String, coin: String, position: Int)
    }
}
