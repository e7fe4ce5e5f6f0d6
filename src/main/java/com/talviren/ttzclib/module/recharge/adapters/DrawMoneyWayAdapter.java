/*
 * Backs a list of bank-type entries where at most one row shows its radio button as checked.
 * getView inflates a row layout once per recycled view, keeps a ButterKnife-bound holder in the
 * view's tag, then fills in the entry's name and checks the radio button only when the row's
 * position equals the stored selection.
 */
package com.talviren.ttzclib.module.recharge.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talviren.ttzclib.R;
import com.talviren.ttzclib.R2;
import com.talviren.ttzclib.entity.rechargebeans.DrawMoneyOfBankList;

import java.util.List;

public class DrawMoneyWayAdapter extends BaseAdapter {

    private List<DrawMoneyOfBankList.BankTypeBean> bankTypeBeans;
    /**
     * Position of the checked row; -1 matches no position, so no radio button is checked.
     */
    private int selected = -1;

    public DrawMoneyWayAdapter(List<DrawMoneyOfBankList.BankTypeBean> bankTypeBeans, int selected) {
        this.bankTypeBeans = bankTypeBeans;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return bankTypeBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return bankTypeBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only stores the index; rows show the new mark after the caller triggers notifyDataSetChanged
     * or the list redraws.
     */
    public void setSelected(int selected){
        this.selected = selected;
    }

    /**
     * For example, with selected = 2 and five entries, only row 2 is checked. The else branch
     * unchecks the other rows, because a recycled view may still carry an earlier checked state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.dialog_draw_way_lvitem, parent, false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        DrawMoneyOfBankList.BankTypeBean bankTypeBean = bankTypeBeans.get(position);
        viewHolder.tv_bank_card.setText(bankTypeBean.getName());
        if (selected == position){
            viewHolder.rbtn_is_selected.setChecked(true);
        }else{
            viewHolder.rbtn_is_selected.setChecked(false);
        }
        return convertView;
    }

    /**
     * Bound once per inflated row and reused through the view tag, so findViewById-style lookups
     * happen only on inflation.
     */
    class ViewHolder {
        @BindView(R2.id.rl_item_draw_way)
        RelativeLayout rl_item_draw_way;
        @BindView(R2.id.tv_bank_card)
        TextView tv_bank_card;
        @BindView(R2.id.rbtn_is_selected)
        RadioButton rbtn_is_selected;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
