/*
 * Lists payment options, each showing a title with an optional limit and a remark, with a single
 * selectable radio button. update() replaces the contents and clears the selection. Tapping a row
 * stores its position through setSelectedItem, which redraws the list so exactly that row is
 * checked, and then passes the bean and position to the ItemClickCallBack given at construction.
 */
package com.talviren.ttzclib.module.recharge.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talviren.ttzclib.R;
import com.talviren.ttzclib.R2;
import com.talviren.ttzclib.entity.rechargebeans.BaseRechargeBean;

import java.util.ArrayList;

public class PayWayLvAdapter extends BaseAdapter{

    /**
     * Owned by the adapter; update() copies entries into it rather than keeping the caller's list,
     * so later changes to the caller's list do not show here.
     */
    ArrayList<BaseRechargeBean> list = new ArrayList<>();
    ViewHolder viewHolder;
    /**
     * Selected position; -1 means no row is checked, and update() resets it to this value.
     */
    private int index = -1;
    /**
     * Receives every row tap after the selection has been updated.
     */
    ItemClickCallBack clickCallBack;
    public PayWayLvAdapter(ItemClickCallBack clickCallBack){
        this.clickCallBack = clickCallBack;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.lv_pay_way_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        BaseRechargeBean bean = list.get(position);
        // The limit is appended only when its trimmed text is non-empty, and it is appended
        // untrimmed. For example, title "A" with limit "100" shows "A￥100", while a limit of "  "
        // shows just "A".
        String payLimit = "";
        if (!TextUtils.isEmpty(bean.getPay_limit().trim())){
            payLimit = "￥" + bean.getPay_limit();
        }
        viewHolder.lv_pay_way_tv1.setText(bean.getTitle() + payLimit);
        viewHolder.lv_pay_way_tv2.setText(bean.getPay_remark());
        // Both branches are needed because a recycled row may still hold an old checked state.
        if (position == index) {
            viewHolder.lv_pay_way_rbtn.setChecked(true);
        } else {
            viewHolder.lv_pay_way_rbtn.setChecked(false);
        }
        // The listener is set again on every bind so that a recycled row reports its current
        // position rather than the one it was first built for.
        convertView.setOnClickListener(v -> {
            // Selection is updated before the callback, so the callback already sees this row as
            // selected.
            setSelectedItem(position);
            clickCallBack.callBack(list.get(position), position);
        });
        return convertView;
    }

    /**
     * Clears the selection before swapping contents, since an old index could point at a different
     * entry or past the end of the new list.
     */
    public void update(ArrayList<BaseRechargeBean> list) {
        index = -1;
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Triggers a full redraw so the previously checked row is unchecked and row i is checked.
     */
    public void setSelectedItem(int i) {
        index = i;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R2.id.lv_pay_way_tv1)
        TextView lv_pay_way_tv1;
        @BindView(R2.id.lv_pay_way_tv2)
        TextView lv_pay_way_tv2;
        @BindView(R2.id.lv_pay_way_rbtn)
        RadioButton lv_pay_way_rbtn;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
    /**
     * Called with the tapped bean and its position.
     */
    public interface ItemClickCallBack{
        void callBack(BaseRechargeBean bean,int position);
    }
}
