/*
 * Third page of MainActivity's pager; it passes mj_fragment_bookshelf to BaseFragment and declares
 * an unassigned TabLayout, ViewPager and edit TextView.
 */
package com.talviren.ttzc.mj.mvp.view.fragment.BookShelf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.base.BaseFragment;

public class BookShelfFragment extends BaseFragment {
    TabLayout mTabLayout;
    ViewPager mVpContainer;
    TextView mTvEdit;

    public BookShelfFragment() {
        super(R.layout.mj_fragment_bookshelf);
    }
}
