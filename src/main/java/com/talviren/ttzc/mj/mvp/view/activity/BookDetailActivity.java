/*
 * Shows a book's detail page with two tabs, a table of contents and a support tab. onCreate lets
 * BaseActivity set the layout and bind the views first. TabPagerAdapter.setUp then joins the
 * pager, the tab strip, the two tab titles and the two tab fragments.
 */
package com.talviren.ttzc.mj.mvp.view.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.*;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.*;

import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.base.BaseActivity;
import com.talviren.ttzc.mj.mvp.view.fragment.BookDetail.*;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BookDetailActivity extends BaseActivity {
    TabLayout mTabLayout;
    ImageView mIvBack, mIvCollect, mIvCover, mIvTopBg;
    TextView mTvTitle, mTvName, mTvAuthor, mTvPopularity;
    View mTopLayout;
    ConstraintLayout mHeaderLayout;
    ViewPager mVpContainer;
    TagFlowLayout mTagFlowLayout;
    Toolbar mToolbar;
    AppBarLayout mAppBarLayout;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    Button mBtnOfflineCache, mBtnStartRead;

    public BookDetailActivity() {
        super(R.layout.mj_activity_book_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, because the layout has to be set before the pager and
        // tab strip are wired.
        TabPagerAdapter.setUp(this, mVpContainer, mTabLayout, new String[]{"目录", "支持"},
                new TabDirFragment(), new TabSupportFragment());
    }
}
