/*
 * Second page of MainActivity's pager; it passes mj_fragment_type to BaseFragment and declares an
 * unassigned TabLayout and ViewPager.
 */
package com.talviren.ttzc.mj.mvp.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.base.BaseFragment;

public class TypeFragment extends BaseFragment {
    TabLayout mTabLayout;
    ViewPager mVpContainer;

    public TypeFragment() {
        super(R.layout.mj_fragment_type);
    }
}
