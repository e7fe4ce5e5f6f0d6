/*
 * Binds four views from a TabDirFragment layout to the fragment's fields and later clears them.
 * The constructor looks up each view by id under the given root view and stores it on the
 * fragment, and unbind sets those fields back to null, after which this binding cannot be used
 * again.
 */
package com.talviren.ttzc.mj.mvp.view.fragment.BookDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talviren.ttzc.R;

public class TabDirFragment_ViewBinding<T extends TabDirFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TabDirFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has the wrong
    // type; the quoted field name goes into that error message.
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time_fragment_tab_dir, "field 'mTvUpdateTime'", TextView.class);
    target.mIvOrder = Utils.findRequiredViewAsType(source, R.id.iv_order_fragment_tab_dir, "field 'mIvOrder'", ImageView.class);
    target.mRvChapter = Utils.findRequiredViewAsType(source, R.id.rv_chapter_fragment_tab_dir, "field 'mRvChapter'", RecyclerView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_fragment_tab_dir, "field 'mTvOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvUpdateTime = null;
    target.mIvOrder = null;
    target.mRvChapter = null;
    target.mTvOrder = null;

    this.target = null;
  }
}
