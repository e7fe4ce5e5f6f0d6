/*
 * Base for activities that give their layout id to the constructor: onCreate sets that layout and
 * binds ButterKnife views, and onDestroy unbinds them.
 */
package com.talviren.ttzc.mj.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.*;

public abstract class BaseActivity extends AppCompatActivity {
    private final int mLayoutId;
    private Unbinder mUnbinder;

    protected BaseActivity(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutId);
        // Must follow setContentView, since the views must exist; subclasses use bound fields only
        // after super.onCreate.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
