package com.talviren.ttzc.mj.mvp.view.fragment.BookDetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talviren.ttzc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabSupportFragment extends Fragment {
    RecyclerView mRvStatistics;
    RecyclerView mRvFans;
    CircleImageView mCivRank1;
    TextView mTvNameRank1;
    TextView mTvInfluenceRank1;
    CircleImageView mCivRank2;
    TextView mTvNameRank2;
    TextView mTvInfluenceRank2;
    CircleImageView mCivRank3;
    TextView mTvNameRank3;
    TextView mTvInfluenceRank3;
    NestedScrollView mScvRoot;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mj_fragment_tab_support, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
