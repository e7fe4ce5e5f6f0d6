/*
 * Binds the views of a YGTDActivity's layout to fields on that activity and routes clicks on
 * fifteen of those views to the activity's single onClick(View) method. The constructor looks up
 * each required view by id, casts it where the field has a specific widget type, and assigns it to
 * the target. For clickable views it keeps a private reference and installs a debouncing listener.
 * unbind() reverses all of this. It clears every target field, detaches every listener and drops
 * the target. A second unbind() therefore throws instead of repeating the cleanup.
 */
package com.talviren.ttzclib.module.recharge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talviren.ttzclib.R;

/**
 * Typed on T so that a subclass of YGTDActivity can be bound with the same code, since every field
 * written here is reached through target.
 */
public class YGTDActivity_ViewBinding<T extends YGTDActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks bindings already cleared, which
   * unbind() checks before doing anything.
   */
  protected T target;

  /**
   * Each of these fields keeps a clicked view only so that unbind() can remove its listener later;
   * none is read anywhere else.
   */
  private View alipayHintClick;
  private View weixinHintClick;
  private View ygtdTimeClick;
  private View ygtdTrueNameClick;
  private View moneyNumberClick;
  private View fuzhiAlipay1Click;
  private View fuzhiAlipay2Click;
  private View fuzhiWeixin1Click;
  private View fuzhiWeixin2Click;
  private View fuzhiAlipay12Click;
  private View ygtdAcount22Click;
  private View btnCommitClick;
  private View backTitleClick;
  private View fuzhiAlipay3Click;
  private View fuzhiZhihang2Click;

  /**
   * Must run on the UI thread, and source must be the inflated root that contains every id used
   * below; the activity's fields must exist with matching types.
   */
  @UiThread
  public YGTDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes the description string if the id is
    // missing from source, so a layout change that drops one of these ids makes binding fail
    // immediately rather than leave a null field.
    view = Utils.findRequiredView(source, R.id.tvTitle_007, "field 'tvTitle_007'");
    target.tvTitle_007 = Utils.castView(view, R.id.tvTitle_007, "field 'tvTitle_007'", TextView.class);
    // This view is both stored in a field and wired to onClick, so the description names both
    // uses; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_alipay_hint, "field 'iv_alipay_hint' and method 'onClick'");
    target.iv_alipay_hint = Utils.castView(view, R.id.iv_alipay_hint, "field 'iv_alipay_hint'", ImageView.class);
    // Saved before the listener is set so unbind() can reach this exact view even after
    // target.iv_alipay_hint has been nulled.
    alipayHintClick = view;
    // DebouncingOnClickListener passes a click to doClick only when no other debounced click has
    // fired since its reset was posted back to the main thread. Two fast taps on any of these
    // views therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, so the activity must tell them apart by
        // p0.getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin_hint, "field 'iv_weixin_hint' and method 'onClick'");
    target.iv_weixin_hint = Utils.castView(view, R.id.iv_weixin_hint, "field 'iv_weixin_hint'", ImageView.class);
    weixinHintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_ygtd_time is cast to TextView, not EditText, so the activity field needs only TextView
    // behaviour for this id.
    view = Utils.findRequiredView(source, R.id.et_ygtd_time, "field 'et_ygtd_time' and method 'onClick'");
    target.et_ygtd_time = Utils.castView(view, R.id.et_ygtd_time, "field 'et_ygtd_time'", TextView.class);
    ygtdTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ygtd_true_name, "field 'et_ygtd_true_name' and method 'onClick'");
    target.et_ygtd_true_name = Utils.castView(view, R.id.et_ygtd_true_name, "field 'et_ygtd_true_name'", EditText.class);
    ygtdTrueNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_money_number, "field 'et_money_number' and method 'onClick'");
    target.et_money_number = Utils.castView(view, R.id.et_money_number, "field 'et_money_number'", EditText.class);
    moneyNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to llZhiHang_al the views are bound to fields only, with no click handling and no
    // private copy, since unbind() only has to null the target field.
    view = Utils.findRequiredView(source, R.id.tv_ygtd_acount_2, "field 'tv_ygtd_acount_2'");
    target.tv_ygtd_acount_2 = Utils.castView(view, R.id.tv_ygtd_acount_2, "field 'tv_ygtd_acount_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ygtd_name_2, "field 'tv_ygtd_name_2'");
    target.tv_ygtd_name_2 = Utils.castView(view, R.id.tv_ygtd_name_2, "field 'tv_ygtd_name_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhihang_name, "field 'tv_zhihang_name'");
    target.tv_zhihang_name = Utils.castView(view, R.id.tv_zhihang_name, "field 'tv_zhihang_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = Utils.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ygtd_acount_1, "field 'tv_ygtd_acount_1'");
    target.tv_ygtd_acount_1 = Utils.castView(view, R.id.tv_ygtd_acount_1, "field 'tv_ygtd_acount_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ygtd_name_1, "field 'tv_ygtd_name_1'");
    target.tv_ygtd_name_1 = Utils.castView(view, R.id.tv_ygtd_name_1, "field 'tv_ygtd_name_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ygtd_acount, "field 'tv_ygtd_acount'");
    target.tv_ygtd_acount = Utils.castView(view, R.id.tv_ygtd_acount, "field 'tv_ygtd_acount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ygtd_zhihang, "field 'tv_ygtd_zhihang'");
    target.tv_ygtd_zhihang = Utils.castView(view, R.id.tv_ygtd_zhihang, "field 'tv_ygtd_zhihang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ygtd_name, "field 'tv_ygtd_name'");
    target.tv_ygtd_name = Utils.castView(view, R.id.tv_ygtd_name, "field 'tv_ygtd_name'", TextView.class);
    // The part_of_ views are assigned as plain View with no cast, so the matching activity fields
    // must be declared as View or a supertype of the real widget.
    view = Utils.findRequiredView(source, R.id.part_of_alipay, "field 'part_of_alipay'");
    target.part_of_alipay = view;
    view = Utils.findRequiredView(source, R.id.part_of_weixin, "field 'part_of_weixin'");
    target.part_of_weixin = view;
    view = Utils.findRequiredView(source, R.id.part_of_bank, "field 'part_of_bank'");
    target.part_of_bank = view;
    view = Utils.findRequiredView(source, R.id.tv_ygtd_true_namee, "field 'tv_ygtd_true_namee'");
    target.tv_ygtd_true_namee = Utils.castView(view, R.id.tv_ygtd_true_namee, "field 'tv_ygtd_true_namee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ygtd_hint_1, "field 'tv_ygtd_hint_1'");
    target.tv_ygtd_hint_1 = Utils.castView(view, R.id.tv_ygtd_hint_1, "field 'tv_ygtd_hint_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ygtd_hint, "field 'tv_ygtd_hint'");
    target.tv_ygtd_hint = Utils.castView(view, R.id.tv_ygtd_hint, "field 'tv_ygtd_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llZhiHang_wx, "field 'llZhiHang_wx'");
    target.llZhiHang_wx = Utils.castView(view, R.id.llZhiHang_wx, "field 'llZhiHang_wx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ygtd_zhihang_1, "field 'tv_ygtd_zhihang_1'");
    target.tv_ygtd_zhihang_1 = Utils.castView(view, R.id.tv_ygtd_zhihang_1, "field 'tv_ygtd_zhihang_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llZhiHang_al, "field 'llZhiHang_al'");
    target.llZhiHang_al = Utils.castView(view, R.id.llZhiHang_al, "field 'llZhiHang_al'", LinearLayout.class);
    // Views from here on have no field in the activity; they are found only to attach onClick, so
    // the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_fuzhi_alipay_1, "method 'onClick'");
    fuzhiAlipay1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhi_alipay_2, "method 'onClick'");
    fuzhiAlipay2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhi_weixin_1, "method 'onClick'");
    fuzhiWeixin1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhi_weixin_2, "method 'onClick'");
    fuzhiWeixin2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhi_alipay_1_2, "method 'onClick'");
    fuzhiAlipay12Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ygtd_acount_2_2, "method 'onClick'");
    ygtdAcount22Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_commit goes through the same debounced onClick path as every other view, which limits
    // rapid repeat taps on it as well.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_title_007, "method 'onClick'");
    backTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhi_alipay_3, "method 'onClick'");
    fuzhiAlipay3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhi_zhihang_2, "method 'onClick'");
    fuzhiZhihang2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields stops it from holding the view hierarchy after unbinding.
    target.tvTitle_007 = null;
    target.iv_alipay_hint = null;
    target.iv_weixin_hint = null;
    target.et_ygtd_time = null;
    target.et_ygtd_true_name = null;
    target.et_money_number = null;
    target.tv_ygtd_acount_2 = null;
    target.tv_ygtd_name_2 = null;
    target.tv_zhihang_name = null;
    target.tv_bank_name = null;
    target.tv_ygtd_acount_1 = null;
    target.tv_ygtd_name_1 = null;
    target.tv_ygtd_acount = null;
    target.tv_ygtd_zhihang = null;
    target.tv_ygtd_name = null;
    target.part_of_alipay = null;
    target.part_of_weixin = null;
    target.part_of_bank = null;
    target.tv_ygtd_true_namee = null;
    target.tv_ygtd_hint_1 = null;
    target.tv_ygtd_hint = null;
    target.llZhiHang_wx = null;
    target.tv_ygtd_zhihang_1 = null;
    target.llZhiHang_al = null;

    // Listeners are cleared before the views are dropped because each anonymous listener captures
    // target, and a view that outlives the activity would otherwise keep it reachable.
    alipayHintClick.setOnClickListener(null);
    alipayHintClick = null;
    weixinHintClick.setOnClickListener(null);
    weixinHintClick = null;
    ygtdTimeClick.setOnClickListener(null);
    ygtdTimeClick = null;
    ygtdTrueNameClick.setOnClickListener(null);
    ygtdTrueNameClick = null;
    moneyNumberClick.setOnClickListener(null);
    moneyNumberClick = null;
    fuzhiAlipay1Click.setOnClickListener(null);
    fuzhiAlipay1Click = null;
    fuzhiAlipay2Click.setOnClickListener(null);
    fuzhiAlipay2Click = null;
    fuzhiWeixin1Click.setOnClickListener(null);
    fuzhiWeixin1Click = null;
    fuzhiWeixin2Click.setOnClickListener(null);
    fuzhiWeixin2Click = null;
    fuzhiAlipay12Click.setOnClickListener(null);
    fuzhiAlipay12Click = null;
    ygtdAcount22Click.setOnClickListener(null);
    ygtdAcount22Click = null;
    btnCommitClick.setOnClickListener(null);
    btnCommitClick = null;
    backTitleClick.setOnClickListener(null);
    backTitleClick = null;
    fuzhiAlipay3Click.setOnClickListener(null);
    fuzhiAlipay3Click = null;
    fuzhiZhihang2Click.setOnClickListener(null);
    fuzhiZhihang2Click = null;

    // Cleared last; this is the flag the null check above relies on.
    this.target = null;
  }
}
