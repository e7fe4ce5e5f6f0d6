/*
 * Binds the home screen's views onto a HomeFragment and later releases them. The constructor looks
 * up each view by resource id inside the given root view and stores it in the matching field on
 * the fragment. unbind() sets those same fields to null and then drops the stored target.
 * Construction must come first, and unbind() works only once.
 */
package com.talviren.ttzc.mj.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.widget.ListenOffsetYNestedScrollView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the main thread, and source must already hold the fragment's inflated layout,
   * since every lookup searches only beneath it.
   */
  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife throws IllegalStateException if the id is absent or the view is not of the
    // requested class; the quoted field name goes into that message.
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search_fragment_home, "field 'mIvSearch'", ImageView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left_fragment_home, "field 'mIvLeft'", ImageView.class);
    target.mClTopLayout = Utils.findRequiredViewAsType(source, R.id.cl_top_fragment_home, "field 'mClTopLayout'", ConstraintLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_fragment_home, "field 'mTvTitle'", TextView.class);
    target.mLLScrollContainer = Utils.findRequiredViewAsType(source, R.id.ll_scroll_inner_fragment_home, "field 'mLLScrollContainer'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_fragment_home, "field 'mBanner'", Banner.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_fragment_home, "field 'mScrollView'", ListenOffsetYNestedScrollView.class);
    // findRequiredView does no cast, so viewBgLeft and viewBgSearch stay typed as plain View even
    // though their ids are image-style ids.
    target.viewBgLeft = Utils.findRequiredView(source, R.id.iv_bg_left_fragment_home, "field 'viewBgLeft'");
    target.viewBgSearch = Utils.findRequiredView(source, R.id.iv_bg_search_fragment_home, "field 'viewBgSearch'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_fragment_home, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlBookBill = Utils.findRequiredViewAsType(source, R.id.ll_book_bill_fragment_home, "field 'mLlBookBill'", LinearLayout.class);
    target.mLlRank = Utils.findRequiredViewAsType(source, R.id.ll_rank_fragment_home, "field 'mLlRank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every bound field stops the fragment from keeping its old view tree alive after the
    // views are torn down.
    target.mIvSearch = null;
    target.mIvLeft = null;
    target.mClTopLayout = null;
    target.mTvTitle = null;
    target.mLLScrollContainer = null;
    target.mBanner = null;
    target.mScrollView = null;
    target.viewBgLeft = null;
    target.viewBgSearch = null;
    target.mRefreshLayout = null;
    target.mLlBookBill = null;
    target.mLlRank = null;

    this.target = null;
  }
}
