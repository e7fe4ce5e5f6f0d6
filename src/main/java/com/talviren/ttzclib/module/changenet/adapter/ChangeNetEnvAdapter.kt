/*
 * Binds each Link in a list of network lines to a row with its name, a check mark and a status
 * area. The check mark appears only on the line whose url equals the current server url. The
 * status area has three cases chosen in convert: all hidden on error, a fixed green dot when no
 * ping is needed, and otherwise a spinner until ping is above zero. Once it is, the ping shows in
 * milliseconds with a coloured dot.
 */
package com.talviren.ttzclib.module.changenet.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.talviren.commonlib.base.CommonLib
import com.talviren.commonlib.kotlin.hide
import com.talviren.commonlib.kotlin.show
import com.talviren.commonlib.widget.recycleview.CommonAdapter
import com.talviren.commonlib.widget.recycleview.CommonViewHolder
import com.talviren.ttzclib.R
import com.talviren.ttzclib.entity.http.Link

class ChangeNetEnvAdapter(
    context: Context,
    dataList: List<Link>
) : CommonAdapter<Link>(context, dataList) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_change_net_link
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: CommonViewHolder, t: Link, position: Int) {
        holder.setTvText(R.id.tvLineName, t.name)

        val tvNetState = holder.getView<TextView>(R.id.tvNetState)
        val ivNetState = holder.getView<ImageView>(R.id.ivNetState)
        val progressBar = holder.getView<ProgressBar>(R.id.progressBar)
        val ivCheck = holder.getView<ImageView>(R.id.ivCheck)

        // This is an exact string match against the active server url. INVISIBLE rather than GONE
        // keeps the row layout from shifting.
        if(CommonLib.MODEL.serverUrl == t.url){
            ivCheck.visibility = View.VISIBLE
        }else{
            ivCheck.visibility = View.INVISIBLE
        }

        if (t.isOnError) {
            // 出错时全部隐藏
            progressBar.hide(true)
            tvNetState.hide(true)
            ivNetState.hide(true)
        } else if (!t.isNeedPing) {
            // 不需要ping测试，显示绿色
            progressBar.hide(true)
            tvNetState.hide(true)
            ivNetState.show()
            ivNetState.setBackgroundResource(R.drawable.change_net_state_green)
        } else {
            // ping状态处理
            if (t.ping > 0) {
                progressBar.hide(true)
                tvNetState.show()
                ivNetState.show()
                tvNetState.text = "${t.ping} 毫秒"
                ivNetState.setBackgroundResource(
                    when (t.ping) {
                        in 0..100 -> R.drawable.change_net_state_green
                        in 100..200 -> R.drawable.change_net_state_yellow
                        else -> R.drawable.change_net_state_red
                    }
                )
            } else {
                progressBar.show()
                tvNetState.hide(true)
                ivNetState.hide(true)
            }
        }
    }
}
