/*
 * Binds each Link to a row of a server line list. The row whose url equals the current server url
 * gets a check mark. Depending on the ping fields the caller has set on the Link, the row shows a
 * spinner, a failure text, or the ping in milliseconds with a colored dot. The rows change only
 * when the caller updates isPingOver, isOnError and ping and then refreshes the adapter.
 */
package com.talviren.ssczlib.module.changenet.adapter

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
import com.talviren.ssczlib.R
import com.talviren.ssczlib.entity.Link

class ChangeNetEnvAdapter(
    context: Context,
    dataList: List<Link>,
) : CommonAdapter<Link>(context, dataList) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.s_item_change_net_link
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: CommonViewHolder, t: Link, position: Int) {
        holder.setTvText(R.id.tvLineName, t.name)
        val tvNetState = holder.getView<TextView>(R.id.tvNetState)
        val ivNetState = holder.getView<ImageView>(R.id.ivNetState)
        val progressBar = holder.getView<ProgressBar>(R.id.progressBar)
        val ivCheck = holder.getView<ImageView>(R.id.ivCheck)
        // Only the row whose url exactly matches CommonLib.MODEL.serverUrl shows the check.
        // INVISIBLE rather than GONE keeps the space the icon takes in the other rows.
        if (CommonLib.MODEL.serverUrl == t.url) {
            ivCheck.visibility = View.VISIBLE
        } else {
            ivCheck.visibility = View.INVISIBLE
        }

        //是否ping过了，如果ping过就刷新界面
        if (t.isPingOver) {
            progressBar.hide(true)
            tvNetState.show()
            //是否ping错误
            if (t.isOnError) {
                ivNetState.hide(true)
                tvNetState.text = "连接失败"
            } else {
                //如果ping成功
                ivNetState.show()
                tvNetState.text = "${t.ping} 毫秒"
                val ping = t.ping
                // The ranges overlap at 100, and the first branch wins there. For example, 100 is
                // green, 150 is yellow, and 250 or any negative ping is red.
                if (ping in 0..100) {
                    //绿色
                    ivNetState.setBackgroundResource(R.drawable.change_net_state_green)
                } else if (ping in 100..200) {
                    //黄色
                    ivNetState.setBackgroundResource(R.drawable.change_net_state_yellow)
                } else {
                    //红色
                    ivNetState.setBackgroundResource(R.drawable.change_net_state_red)
                }
            }
        } else {
            // The ping has not finished yet, so only the spinner is visible and any earlier result
            // is hidden.
            progressBar.show()
            tvNetState.hide(true)
            ivNetState.hide(true)
        }
    }
}
