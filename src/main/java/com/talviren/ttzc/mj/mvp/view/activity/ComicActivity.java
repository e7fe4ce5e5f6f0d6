package com.talviren.ttzc.mj.mvp.view.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rdc.leavesloading.LeavesLoading;
import com.talviren.ttzc.R;

public class ComicActivity extends AppCompatActivity {
    RecyclerView mRvComicContainer;
    ImageView mIvBack;
    TextView mTvTitleTop;
    TextView mTvPageTop;
    TextView mTvTotalPageTop;
    TextView mTvTitleBottom;
    TextView mTvPageBottom;
    TextView mTvTotalPageBottom;
    ConstraintLayout mClTopLayout;
    LinearLayout mLlBottomLayout;
    LinearLayout mLlSetting;
    LinearLayout mLlAuto;
    LinearLayout mLlQuality;
    LinearLayout mLlBrightness;
    LinearLayout mLlDir;
    LinearLayout mLlRightLayout;
    LinearLayout mLlOrder;
    ImageView mIvOrder;
    TextView mTvOrder;
    RecyclerView mRvDir;
    LinearLayout mLlQualitySetting;
    ImageView mIvQualityLow;
    ImageView mIvQualityMiddle;
    ImageView mIvQualityHigh;
    ImageView mIvQualityBottom;
    LeavesLoading mLeavesLoading;
    View mLoadingLayout;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mj_activity_comic);
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
