/*
 * Activity whose no-argument constructor, which the system needs in order to create it, passes
 * R.layout.mj_activity_comic to BaseActivity. It declares package-private fields for two
 * RecyclerViews, top and bottom bars, setting rows, page labels and a LeavesLoading view, and it
 * assigns none of them itself.
 */
package com.talviren.ttzc.mj.mvp.view.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.rdc.leavesloading.LeavesLoading;
import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.base.BaseActivity;

public class ComicActivity extends BaseActivity {
    RecyclerView mRvComicContainer, mRvDir;
    ImageView mIvBack, mIvOrder, mIvQualityLow, mIvQualityMiddle, mIvQualityHigh,
            mIvQualityBottom;
    TextView mTvTitleTop, mTvPageTop, mTvTotalPageTop, mTvTitleBottom, mTvPageBottom,
            mTvTotalPageBottom, mTvOrder;
    ConstraintLayout mClTopLayout;
    LinearLayout mLlBottomLayout, mLlSetting, mLlAuto, mLlQuality, mLlBrightness, mLlDir,
            mLlRightLayout, mLlOrder, mLlQualitySetting;
    LeavesLoading mLeavesLoading;
    View mLoadingLayout;

    public ComicActivity() {
        super(R.layout.mj_activity_comic);
    }
}
