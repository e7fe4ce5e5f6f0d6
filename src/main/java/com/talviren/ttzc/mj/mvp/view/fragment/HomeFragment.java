/*
 * First page of MainActivity's pager. It passes mj_fragment_home to BaseFragment and declares
 * fields for a top bar with search and left icons, a Banner, a SmartRefreshLayout and a
 * ListenOffsetYNestedScrollView container, none of which this class assigns.
 */
package com.talviren.ttzc.mj.mvp.view.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.*;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.base.BaseFragment;
import com.talviren.ttzc.mj.widget.ListenOffsetYNestedScrollView;
import com.youth.banner.Banner;

public class HomeFragment extends BaseFragment {
    ImageView mIvSearch, mIvLeft;
    ConstraintLayout mClTopLayout;
    TextView mTvTitle;
    LinearLayout mLLScrollContainer, mLlBookBill, mLlRank;
    Banner mBanner;
    ListenOffsetYNestedScrollView mScrollView;
    View viewBgLeft, viewBgSearch;
    SmartRefreshLayout mRefreshLayout;

    public HomeFragment() {
        super(R.layout.mj_fragment_home);
    }
}
