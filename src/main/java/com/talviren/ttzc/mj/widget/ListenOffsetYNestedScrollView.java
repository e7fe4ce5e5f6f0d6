package com.talviren.ttzc.mj.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The home page's scroll view.
 */
public class ListenOffsetYNestedScrollView extends NestedScrollView {
    public ListenOffsetYNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
