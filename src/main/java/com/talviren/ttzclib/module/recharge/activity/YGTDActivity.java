/*
 * Shows the receiving account for one pay way and sends a deposit report for it. start packs a
 * BaseRechargeBean into the Intent under "bean". onCreate reads it back, fills one of three panels
 * according to its type and keeps it in bean. onClick routes each click by view id to copying a
 * field, toggling a hint, picking a time or committing. commit checks the three inputs and posts
 * them with bean's id, then closes the screen once the request succeeds.
 */
package com.talviren.ttzclib.module.recharge.activity;

import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talviren.commonlib.base.BaseActivity;
import com.talviren.commonlib.http.RxSchedulers;
import com.talviren.commonlib.utils.ToastUtils;
import com.talviren.ssczlib.api.GameApi;
import com.talviren.ssczlib.http.BaseObserver;
import com.talviren.ssczlib.http.HttpHelper;
import com.talviren.ttzclib.R;
import com.talviren.ttzclib.entity.rechargebeans.BaseRechargeBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * 转账充值：显示所选支付方式的收款信息（支付宝 / 微信 / 银行卡），填写存款人、金额和时间后提交。
 * 视图由 YGTDActivity_ViewBinding 绑定。
 */
public class YGTDActivity extends BaseActivity {

    /**
     * Bound views stay package-private because ButterKnife's generated binding assigns them
     * directly, and private fields would block it.
     */
    TextView tvTitle_007;
    ImageView iv_alipay_hint;
    ImageView iv_weixin_hint;
    TextView et_ygtd_time;
    EditText et_ygtd_true_name;
    EditText et_money_number;
    TextView tv_ygtd_acount_2;
    TextView tv_ygtd_name_2;
    TextView tv_zhihang_name;
    TextView tv_bank_name;
    TextView tv_ygtd_acount_1;
    TextView tv_ygtd_name_1;
    TextView tv_ygtd_acount;
    TextView tv_ygtd_zhihang;
    TextView tv_ygtd_name;
    View part_of_alipay;
    View part_of_weixin;
    View part_of_bank;
    TextView tv_ygtd_true_namee;
    TextView tv_ygtd_hint_1;
    TextView tv_ygtd_hint;
    LinearLayout llZhiHang_wx;
    TextView tv_ygtd_zhihang_1;
    LinearLayout llZhiHang_al;

    /**
     * Set once in onCreate; commit sends its id, so it must be set before any click reaches
     * commit.
     */
    private BaseRechargeBean bean;

    /**
     * Callers must use this or put the same "bean" key, because onCreate reads only that key and
     * casts it to BaseRechargeBean.
     */
    public static void start(Context context, BaseRechargeBean bean) {
        context.startActivity(new Intent(context, YGTDActivity.class).putExtra("bean", bean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ygtd);
        // bind must come after setContentView, because it looks the views up in the inflated
        // content.
        ButterKnife.bind(this);
        // Precondition: the Intent carries a BaseRechargeBean under "bean". Without it bean is
        // null and getTitle on the next line throws NullPointerException.
        bean = (BaseRechargeBean) getIntent().getSerializableExtra("bean");
        tvTitle_007.setText(bean.getTitle());
        String branch = bean.getBank_branch();
        // TextUtils.isEmpty treats null and "" alike, so a missing branch hides the branch row in
        // both the alipay and the weixin panel.
        boolean hasBranch = !TextUtils.isEmpty(branch);
        // The constant comes first, so a null type compares false instead of throwing; the match
        // is exact and case-sensitive.
        if ("alipay".equals(bean.getType())) {
            part_of_alipay.setVisibility(View.VISIBLE);
            tv_ygtd_acount.setText(bean.getAccount());
            tv_ygtd_name.setText(bean.getAccount_name());
            tv_ygtd_zhihang.setText(branch);
            llZhiHang_al.setVisibility(hasBranch ? View.VISIBLE : View.GONE);
            tv_ygtd_hint.setText(bean.getPay_remark());
            // The label of the depositor-name field changes with the pay way; the bank branch
            // leaves it as the layout has it.
            tv_ygtd_true_namee.setText("支付宝姓名");
        } else if ("weixin".equals(bean.getType())) {
            part_of_weixin.setVisibility(View.VISIBLE);
            tv_ygtd_acount_1.setText(bean.getAccount());
            tv_ygtd_name_1.setText(bean.getAccount_name());
            tv_ygtd_zhihang_1.setText(branch);
            llZhiHang_wx.setVisibility(hasBranch ? View.VISIBLE : View.GONE);
            tv_ygtd_hint_1.setText(bean.getPay_remark());
            tv_ygtd_true_namee.setText("微信昵称");
        } else {
            part_of_bank.setVisibility(View.VISIBLE);
            tv_bank_name.setText(bean.getBank_name());
            tv_ygtd_acount_2.setText(bean.getAccount());
            tv_ygtd_name_2.setText(bean.getAccount_name());
            tv_zhihang_name.setText(branch);
        }
    }

    /**
     * Dispatches on the view id alone, and ids that match no branch are ignored. Copy targets are
     * the TextViews that onCreate fills, so copying from a panel that was not filled copies
     * whatever that view currently holds.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_title_007) {
            finish();
        } else if (id == R.id.tv_fuzhi_alipay_1) {
            copy(tv_ygtd_acount);
        } else if (id == R.id.tv_fuzhi_alipay_2) {
            copy(tv_ygtd_name);
        } else if (id == R.id.tv_fuzhi_alipay_3) {
            copy(tv_ygtd_zhihang);
        } else if (id == R.id.tv_fuzhi_weixin_1) {
            copy(tv_ygtd_acount_1);
        } else if (id == R.id.tv_fuzhi_weixin_2) {
            copy(tv_ygtd_name_1);
        } else if (id == R.id.tv_fuzhi_alipay_1_2) {
            copy(tv_ygtd_acount_2);
        } else if (id == R.id.tv_ygtd_acount_2_2) {
            copy(tv_ygtd_name_2);
        } else if (id == R.id.tv_fuzhi_zhihang_2) {
            copy(tv_zhihang_name);
        } else if (id == R.id.iv_alipay_hint) {
            toggle(tv_ygtd_hint);
        } else if (id == R.id.iv_weixin_hint) {
            toggle(tv_ygtd_hint_1);
        } else if (id == R.id.et_ygtd_time) {
            pickTime();
        } else if (id == R.id.btn_commit) {
            commit();
        }
    }

    /**
     * Puts the view's current text on the primary clip under the label "text", replacing any
     * earlier clip, then confirms with a toast.
     */
    private void copy(TextView from) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", from.getText()));
        ToastUtils.showToast("已复制");
    }

    /**
     * Flips between VISIBLE and GONE; a view that starts INVISIBLE becomes VISIBLE on the first
     * click.
     */
    private void toggle(View hint) {
        hint.setVisibility(hint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * c is read once, when the dialog opens. The picker starts at that hour and minute in 24-hour
     * mode (the final true), and the date written back is the day c holds, not the day of the
     * later pick.
     */
    private void pickTime() {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(this, (picker, hour, minute) -> {
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
            // Example: picking 9:05 writes the yyyy-MM-dd day, a space and "09:05", because %02d
            // pads each part to two digits. commit sends this text as it stands.
            et_ygtd_time.setText(String.format(Locale.CHINA, "%s %02d:%02d", day, hour, minute));
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    /**
     * Checks run in the order name, money, time, and only the first empty one is reported. Name
     * and money are trimmed but the time text is not, and money is sent as text without being
     * parsed.
     */
    private void commit() {
        String name = et_ygtd_true_name.getText().toString().trim();
        String money = et_money_number.getText().toString().trim();
        String time = et_ygtd_time.getText().toString();
        if (name.isEmpty()) {
            ToastUtils.showToast("请输入存款人姓名");
        } else if (money.isEmpty()) {
            ToastUtils.showToast("请输入存款金额");
        } else if (time.isEmpty()) {
            ToastUtils.showToast("请选择存款时间");
        } else {
            // Sends bean's id with the three strings. bindUntilEvent(DESTROY) ends the
            // subscription if the activity is destroyed first, so no success callback then calls
            // finish on a destroyed screen.
            HttpHelper.INSTANCE.create(GameApi.class).deposit(bean.getId(), name, money, time)
                    .compose(RxSchedulers.io_main())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new BaseObserver<Object>(this, true) {
                        // Only the success path is overridden here; errors stay with
                        // BaseObserver's own handling and keep the screen open.
                        @Override
                        public void onHandlerSuccess(Object value) {
                            ToastUtils.showToast("提交成功，请等待审核");
                            finish();
                        }
                    });
        }
    }
}
