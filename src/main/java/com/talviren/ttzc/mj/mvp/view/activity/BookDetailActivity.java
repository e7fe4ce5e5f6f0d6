package com.talviren.ttzc.mj.mvp.view.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.mvp.view.adapter.TabPagerAdapter;
import com.talviren.ttzc.mj.mvp.view.fragment.BookDetail.TabDirFragment;
import com.talviren.ttzc.mj.mvp.view.fragment.BookDetail.TabSupportFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BookDetailActivity extends AppCompatActivity {
    TabLayout mTabLayout;
    ImageView mIvBack;
    ImageView mIvCollect;
    TextView mTvTitle;
    View mTopLayout;
    ConstraintLayout mHeaderLayout;
    ViewPager mVpContainer;
    ImageView mIvCover;
    ImageView mIvTopBg;
    TextView mTvName;
    TextView mTvAuthor;
    TagFlowLayout mTagFlowLayout;
    TextView mTvPopularity;
    Toolbar mToolbar;
    AppBarLayout mAppBarLayout;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    Button mBtnOfflineCache;
    Button mBtnStartRead;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mj_activity_book_detail);
        mUnbinder = ButterKnife.bind(this);
        mVpContainer.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.mj_book_detail_tabs),
                new TabDirFragment(), new TabSupportFragment()));
        mTabLayout.setupWithViewPager(mVpContainer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
