/*
 * Looks up the fragment's tab strip, view pager and edit label in an inflated view and stores them
 * in the fragment's fields, then nulls them on unbind. The constructor must run before unbind, and
 * unbind works only once.
 */
package com.talviren.ttzc.mj.mvp.view.fragment.BookShelf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talviren.ttzc.R;

public class BookShelfFragment_ViewBinding<T extends BookShelfFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BookShelfFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_top_fragment_bookshelf, "field 'mTabLayout'", TabLayout.class);
        target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container_fragment_bookshelf, "field 'mVpContainer'", ViewPager.class);
        target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit_fragment_bookshelf, "field 'mTvEdit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayout = null;
        target.mVpContainer = null;
        target.mTvEdit = null;

        // Dropping the reference marks this binding as spent.
        this.target = null;
    }
}
