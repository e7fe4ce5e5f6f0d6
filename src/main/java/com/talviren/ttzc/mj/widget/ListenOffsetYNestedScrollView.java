/*
 * NestedScrollView subclass with no added behavior; its (Context, AttributeSet) constructor is the
 * one that XML inflation calls.
 */
package com.talviren.ttzc.mj.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class ListenOffsetYNestedScrollView extends NestedScrollView {
    public ListenOffsetYNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
