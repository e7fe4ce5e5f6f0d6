package com.talviren.ttzc.mj.mvp.view.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.widget.ListenOffsetYNestedScrollView;
import com.youth.banner.Banner;

public class HomeFragment extends Fragment {
    ImageView mIvSearch;
    ImageView mIvLeft;
    ConstraintLayout mClTopLayout;
    TextView mTvTitle;
    LinearLayout mLLScrollContainer;
    Banner mBanner;
    ListenOffsetYNestedScrollView mScrollView;
    View viewBgLeft;
    View viewBgSearch;
    SmartRefreshLayout mRefreshLayout;
    LinearLayout mLlBookBill;
    LinearLayout mLlRank;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mj_fragment_home, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
