package com.talviren.ttzc.mj.mvp.view.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talviren.ttzc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BookBillDetailActivity extends AppCompatActivity {
    ImageView mIvBack;
    TextView mTvTopTitle;
    ImageView mIvCollect;
    CircleImageView mCivAuthorCover;
    TextView mTvCollectNum;
    TextView mTvShareNum;
    TextView mTvCommentNum;
    TextView mTvCardTitle;
    ImageView mIvBookBillCover;
    TextView mTvSummary;
    TextView mTvBookCount;
    RecyclerView mRvContainer;
    ImageView mBgHead;
    AppBarLayout mAppBarLayout;
    ConstraintLayout mClHeadLayout;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mj_activity_book_bill_detail);
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
