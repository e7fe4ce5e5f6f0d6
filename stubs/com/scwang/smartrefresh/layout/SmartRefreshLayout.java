// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout: a plain inflatable view.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Adds no pull-to-refresh header, footer or drag handling, unlike the library's
 * SmartRefreshLayout.
 */
public class SmartRefreshLayout extends FrameLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
