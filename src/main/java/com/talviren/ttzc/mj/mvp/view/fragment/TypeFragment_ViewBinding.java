/*
 * Binds a TypeFragment's tab strip and page container from its root view, and clears both fields
 * again in unbind(), which may be called only once.
 */
package com.talviren.ttzc.mj.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talviren.ttzc.R;

public class TypeFragment_ViewBinding<T extends TypeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must resolve under source to views of the stated class, or Butter Knife throws
    // during construction.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_top_fragment_type, "field 'mTabLayout'", TabLayout.class);
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container_fragment_type, "field 'mVpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding, which would otherwise null already-cleared fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTabLayout = null;
    target.mVpContainer = null;

    this.target = null;
  }
}
