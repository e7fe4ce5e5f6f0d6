/*
 * Fragment that passes mj_fragment_tab_dir to BaseFragment and declares update-time, order and
 * chapter-list fields that it never assigns.
 */
package com.talviren.ttzc.mj.mvp.view.fragment.BookDetail;

import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.talviren.ttzc.R;
import com.talviren.ttzc.mj.base.BaseFragment;

public class TabDirFragment extends BaseFragment {
    TextView mTvUpdateTime, mTvOrder;
    ImageView mIvOrder;
    RecyclerView mRvChapter;

    public TabDirFragment() {
        super(R.layout.mj_fragment_tab_dir);
    }
}
