/*
 * Binds fifteen view fields of the book-bill detail activity to views found by id in a source
 * view, and clears them through the ButterKnife Unbinder contract. The constructor runs on the UI
 * thread and assigns every field before returning. unbind nulls the same fields and then the
 * stored target, which is what makes a repeated unbind throw rather than succeed silently.
 * Subclasses overriding unbind must call this version.
 */
package com.talviren.ttzc.mj.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talviren.ttzc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BookBillDetailActivity_ViewBinding<T extends BookBillDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BookBillDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These three ids end in _layout_top rather than the activity's own suffix, yet they are still
    // required, so that top-bar layout must be part of the source view.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back_layout_top, "field 'mIvBack'", ImageView.class);
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_layout_top, "field 'mTvTopTitle'", TextView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_right_layout_top, "field 'mIvCollect'", ImageView.class);
    // Any id missing from the source, or bound to a view of another class, throws at once, with
    // the quoted field name in the message. A layout change therefore fails at bind time instead
    // of later in use.
    target.mCivAuthorCover = Utils.findRequiredViewAsType(source, R.id.civ_author_cover_act_book_bill_detail, "field 'mCivAuthorCover'", CircleImageView.class);
    target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num_act_book_bill_detail, "field 'mTvCollectNum'", TextView.class);
    target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num_act_book_bill_detail, "field 'mTvShareNum'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_act_book_bill_detail, "field 'mTvCommentNum'", TextView.class);
    target.mTvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_act_book_bill_detail, "field 'mTvCardTitle'", TextView.class);
    target.mIvBookBillCover = Utils.findRequiredViewAsType(source, R.id.iv_book_bill_cover_act_book_bill_detail, "field 'mIvBookBillCover'", ImageView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary_act_book_bill_detail, "field 'mTvSummary'", TextView.class);
    target.mTvBookCount = Utils.findRequiredViewAsType(source, R.id.tv_book_count_act_book_bill_detail, "field 'mTvBookCount'", TextView.class);
    target.mRvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container_act_book_bill_detail, "field 'mRvContainer'", RecyclerView.class);
    target.mBgHead = Utils.findRequiredViewAsType(source, R.id.iv_bg_head_act_book_bill_detail, "field 'mBgHead'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout_act_book_bill_detail, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mClHeadLayout = Utils.findRequiredViewAsType(source, R.id.cl_head_layout_act_book_bill_detail, "field 'mClHeadLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read once into a local. A null here can only mean that unbind has already run
    // on this binding.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is released here, so the activity keeps no view
    // references after unbinding.
    target.mIvBack = null;
    target.mTvTopTitle = null;
    target.mIvCollect = null;
    target.mCivAuthorCover = null;
    target.mTvCollectNum = null;
    target.mTvShareNum = null;
    target.mTvCommentNum = null;
    target.mTvCardTitle = null;
    target.mIvBookBillCover = null;
    target.mTvSummary = null;
    target.mTvBookCount = null;
    target.mRvContainer = null;
    target.mBgHead = null;
    target.mAppBarLayout = null;
    target.mClHeadLayout = null;

    // Clearing the target last keeps the null check above working as the guard against a double
    // unbind.
    this.target = null;
  }
}
