/*
 * Fills the view fields of a BookDetailActivity from its view hierarchy and later clears them. The
 * constructor finds each widget by resource id under the given source view and writes it straight
 * into the target, so those fields cannot be private to the activity. unbind then nulls the same
 * eighteen fields and drops the target. The calls must come in order: one constructor call, then
 * at most one unbind, because a second unbind finds the target already null and throws.
 */
package com.talviren.ttzc.mj.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talviren.ttzc.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BookDetailActivity_ViewBinding<T extends BookDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind tells that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Meant to run on the UI thread. Every id below is searched for only under source, so each must
   * exist in that hierarchy or construction fails part way.
   */
  @UiThread
  public BookDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each typed lookup is required: ButterKnife's Utils throws IllegalStateException, naming the
    // quoted field, if the id is missing or the view found is not of the given class. A layout
    // change that drops or retypes one of these ids fails here, not later at first use.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_act_book_detail, "field 'mTabLayout'", TabLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back_layout_top, "field 'mIvBack'", ImageView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_right_layout_top, "field 'mIvCollect'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_layout_top, "field 'mTvTitle'", TextView.class);
    // The untyped lookup accepts any kind of View, so for mTopLayout only the id's presence is
    // checked.
    target.mTopLayout = Utils.findRequiredView(source, R.id.layout_top_act_book_detail, "field 'mTopLayout'");
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.cl_top_layout_act_book_detail, "field 'mHeaderLayout'", ConstraintLayout.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container_act_book_detail, "field 'mVpContainer'", ViewPager.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover_act_book_detail, "field 'mIvCover'", ImageView.class);
    target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_bg_top_act_book_detail, "field 'mIvTopBg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_act_book_detail, "field 'mTvName'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author_act_book_detail, "field 'mTvAuthor'", TextView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_tag_act_book_detail, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mTvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity_act_book_detail, "field 'mTvPopularity'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_act_book_detail, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout_act_book_detail, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout_act_book_detail, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mBtnOfflineCache = Utils.findRequiredViewAsType(source, R.id.btn_offline_cache_act_book_detail, "field 'mBtnOfflineCache'", Button.class);
    target.mBtnStartRead = Utils.findRequiredViewAsType(source, R.id.btn_start_read_act_book_detail, "field 'mBtnStartRead'", Button.class);
  }

  /**
   * CallSuper obliges any overriding unbind to call this one too. The null check makes a repeated
   * unbind throw instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each field the constructor set, so a field added there needs a matching line here or
    // its view stays referenced by the activity.
    target.mTabLayout = null;
    target.mIvBack = null;
    target.mIvCollect = null;
    target.mTvTitle = null;
    target.mTopLayout = null;
    target.mHeaderLayout = null;
    target.mVpContainer = null;
    target.mIvCover = null;
    target.mIvTopBg = null;
    target.mTvName = null;
    target.mTvAuthor = null;
    target.mTagFlowLayout = null;
    target.mTvPopularity = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mBtnOfflineCache = null;
    target.mBtnStartRead = null;

    // Cleared last, after every field, so a later unbind call hits the exception above.
    this.target = null;
  }
}
