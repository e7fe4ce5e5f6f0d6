/*
 * Wires three view fields of an activity (back icon, tab strip and pager) to views found by id in
 * a source view, and clears them again on unbind. unbind nulls the fields and then the stored
 * target, so a second call throws.
 */
package com.talviren.ttzc.mj.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talviren.ttzc.R;

public class BookBillActivity_ViewBinding<T extends BookBillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BookBillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not an ImageView, naming the field in
    // the message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back_act_book_bill, "field 'mIvBack'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_top_act_book_bill, "field 'mTabLayout'", TabLayout.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container_act_book_bill, "field 'mVpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTabLayout = null;
    target.mVpContainer = null;

    this.target = null;
  }
}
