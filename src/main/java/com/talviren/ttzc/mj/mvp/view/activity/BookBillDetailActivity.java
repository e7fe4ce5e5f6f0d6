/*
 * Shows the book-list detail layout; BaseActivity sets it from the constructor's id and handles
 * binding and unbinding, and this class only declares view fields for that layout.
 */
package com.talviren.ttzc.mj.mvp.view.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class BookBillDetailActivity extends BaseActivity {
    ImageView mIvBack, mIvCollect, mIvBookBillCover, mBgHead;
    TextView mTvTopTitle, mTvCollectNum, mTvShareNum, mTvCommentNum, mTvCardTitle,
            mTvSummary, mTvBookCount;
    CircleImageView mCivAuthorCover;
    RecyclerView mRvContainer;
    AppBarLayout mAppBarLayout;
    ConstraintLayout mClHeadLayout;

    /**
     * The id has to go through super here, since BaseActivity.onCreate reads it before any
     * subclass code runs.
     */
    public BookBillDetailActivity() {
        super(R.layout.mj_activity_book_bill_detail);
    }
}
