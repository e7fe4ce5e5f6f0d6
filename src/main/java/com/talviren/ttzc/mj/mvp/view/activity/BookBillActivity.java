/*
 * Shows the book-list layout through BaseActivity, which sets it and runs the ButterKnife binding.
 */
package com.talviren.ttzc.mj.mvp.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.base.BaseActivity;

public class BookBillActivity extends BaseActivity {
    ImageView mIvBack;
    TabLayout mTabLayout;
    ViewPager mVpContainer;

    public BookBillActivity() {
        super(R.layout.mj_activity_book_bill);
    }
}
