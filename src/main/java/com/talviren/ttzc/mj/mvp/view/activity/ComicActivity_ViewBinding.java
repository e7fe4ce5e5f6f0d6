/*
 * Binds the view fields of a ComicActivity to widgets in its layout and releases them again. The
 * constructor looks up twenty-seven views by resource id under one source view and assigns them
 * directly into the target's fields, so those fields cannot be private. These cover a reading
 * list, top and bottom bars that each carry a title, page and total-page text, a set of option
 * rows, a directory list, quality choices and a loading view. unbind reverses the work: it nulls
 * every one of those fields and forgets the target. The binding is single use: construct once,
 * unbind once, and a second unbind throws.
 */
package com.talviren.ttzc.mj.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rdc.leavesloading.LeavesLoading;
import com.talviren.ttzc.R;

public class ComicActivity_ViewBinding<T extends ComicActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on it being null afterwards to detect
   * a repeated call.
   */
  protected T target;

  /**
   * Expected on the UI thread. source must be the root that contains every id below, including the
   * loading widgets, or the first missing id stops construction with the target only partly bound.
   */
  @UiThread
  public ComicActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required typed lookup throws IllegalStateException, with the quoted field name in the
    // message, when the id is absent or the view is of another class.
    target.mRvComicContainer = Utils.findRequiredViewAsType(source, R.id.rv_container_act_comic, "field 'mRvComicContainer'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back_act_comic, "field 'mIvBack'", ImageView.class);
    target.mTvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top_act_comic, "field 'mTvTitleTop'", TextView.class);
    // The top and bottom bars each get their own title, page and total-page views, so text shown
    // in both must be written to both sets of fields.
    target.mTvPageTop = Utils.findRequiredViewAsType(source, R.id.tv_page_count_top_act_comic, "field 'mTvPageTop'", TextView.class);
    target.mTvTotalPageTop = Utils.findRequiredViewAsType(source, R.id.tv_page_total_top_act_comic, "field 'mTvTotalPageTop'", TextView.class);
    target.mTvTitleBottom = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom_act_comic, "field 'mTvTitleBottom'", TextView.class);
    target.mTvPageBottom = Utils.findRequiredViewAsType(source, R.id.tv_page_count_bottom_act_comic, "field 'mTvPageBottom'", TextView.class);
    target.mTvTotalPageBottom = Utils.findRequiredViewAsType(source, R.id.tv_page_total_bottom_act_comic, "field 'mTvTotalPageBottom'", TextView.class);
    target.mClTopLayout = Utils.findRequiredViewAsType(source, R.id.cl_top_layout_act_comic, "field 'mClTopLayout'", ConstraintLayout.class);
    target.mLlBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout_act_comic, "field 'mLlBottomLayout'", LinearLayout.class);
    target.mLlSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting_act_comic, "field 'mLlSetting'", LinearLayout.class);
    target.mLlAuto = Utils.findRequiredViewAsType(source, R.id.ll_auto_act_comic, "field 'mLlAuto'", LinearLayout.class);
    target.mLlQuality = Utils.findRequiredViewAsType(source, R.id.ll_quality_act_comic, "field 'mLlQuality'", LinearLayout.class);
    target.mLlBrightness = Utils.findRequiredViewAsType(source, R.id.ll_brightness_act_comic, "field 'mLlBrightness'", LinearLayout.class);
    target.mLlDir = Utils.findRequiredViewAsType(source, R.id.ll_dir_act_comic, "field 'mLlDir'", LinearLayout.class);
    target.mLlRightLayout = Utils.findRequiredViewAsType(source, R.id.ll_right_layout_act_comic, "field 'mLlRightLayout'", LinearLayout.class);
    target.mLlOrder = Utils.findRequiredViewAsType(source, R.id.ll_order_act_comic, "field 'mLlOrder'", LinearLayout.class);
    target.mIvOrder = Utils.findRequiredViewAsType(source, R.id.iv_order_act_comic, "field 'mIvOrder'", ImageView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_act_comic, "field 'mTvOrder'", TextView.class);
    target.mRvDir = Utils.findRequiredViewAsType(source, R.id.rv_dir_act_comic, "field 'mRvDir'", RecyclerView.class);
    target.mLlQualitySetting = Utils.findRequiredViewAsType(source, R.id.ll_quality_setting_layout_act_comic, "field 'mLlQualitySetting'", LinearLayout.class);
    // These three ids are spelled with ac_comic rather than act_comic, and the lookup matches them
    // only exactly as written in the layout.
    target.mIvQualityLow = Utils.findRequiredViewAsType(source, R.id.iv_quality_low_ac_comic, "field 'mIvQualityLow'", ImageView.class);
    target.mIvQualityMiddle = Utils.findRequiredViewAsType(source, R.id.iv_quality_middle_ac_comic, "field 'mIvQualityMiddle'", ImageView.class);
    target.mIvQualityHigh = Utils.findRequiredViewAsType(source, R.id.iv_quality_high_ac_comic, "field 'mIvQualityHigh'", ImageView.class);
    target.mIvQualityBottom = Utils.findRequiredViewAsType(source, R.id.iv_quality_bottom_act_comic, "field 'mIvQualityBottom'", ImageView.class);
    target.mLeavesLoading = Utils.findRequiredViewAsType(source, R.id.leavesLoading_loading_layout, "field 'mLeavesLoading'", LeavesLoading.class);
    // Untyped lookup: mLoadingLayout may be any View, and only the id's presence is enforced.
    target.mLoadingLayout = Utils.findRequiredView(source, R.id.loadingLayout_act_comic, "field 'mLoadingLayout'");
  }

  /**
   * Subclasses that override this must call it, as CallSuper requires. Calling it twice throws
   * because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so adding a binding above also means
    // adding its line below.
    target.mRvComicContainer = null;
    target.mIvBack = null;
    target.mTvTitleTop = null;
    target.mTvPageTop = null;
    target.mTvTotalPageTop = null;
    target.mTvTitleBottom = null;
    target.mTvPageBottom = null;
    target.mTvTotalPageBottom = null;
    target.mClTopLayout = null;
    target.mLlBottomLayout = null;
    target.mLlSetting = null;
    target.mLlAuto = null;
    target.mLlQuality = null;
    target.mLlBrightness = null;
    target.mLlDir = null;
    target.mLlRightLayout = null;
    target.mLlOrder = null;
    target.mIvOrder = null;
    target.mTvOrder = null;
    target.mRvDir = null;
    target.mLlQualitySetting = null;
    target.mIvQualityLow = null;
    target.mIvQualityMiddle = null;
    target.mIvQualityHigh = null;
    target.mIvQualityBottom = null;
    target.mLeavesLoading = null;
    target.mLoadingLayout = null;

    // Dropped only after all fields are cleared, which is what turns a later unbind into an
    // exception.
    this.target = null;
  }
}
