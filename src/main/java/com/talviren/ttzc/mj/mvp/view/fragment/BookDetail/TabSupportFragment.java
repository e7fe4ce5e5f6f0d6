/*
 * Fragment that passes mj_fragment_tab_support to BaseFragment; its public no-argument constructor
 * lets the framework recreate it. It declares, without assigning them, two RecyclerViews, three
 * CircleImageView and name/influence label pairs for ranks one to three, and a NestedScrollView
 * root.
 */
package com.talviren.ttzc.mj.mvp.view.fragment.BookDetail;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabSupportFragment extends BaseFragment {
    RecyclerView mRvStatistics, mRvFans;
    CircleImageView mCivRank1, mCivRank2, mCivRank3;
    TextView mTvNameRank1, mTvInfluenceRank1, mTvNameRank2, mTvInfluenceRank2,
            mTvNameRank3, mTvInfluenceRank3;
    NestedScrollView mScvRoot;

    public TabSupportFragment() {
        super(R.layout.mj_fragment_tab_support);
    }
}
