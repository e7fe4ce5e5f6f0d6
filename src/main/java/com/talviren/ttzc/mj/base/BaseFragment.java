/*
 * Base for fragments given their layout by the constructor: onCreateView inflates it and binds
 * ButterKnife to the new view, and onDestroyView unbinds it.
 */
package com.talviren.ttzc.mj.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;

import butterknife.*;

public abstract class BaseFragment extends Fragment {
    private final int mLayoutId;
    private Unbinder mUnbinder;

    protected BaseFragment(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutId, container, false);
        // Bound to the inflated view, so bound fields are valid only between onCreateView and
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
