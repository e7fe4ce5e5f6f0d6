// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (scwang90/SmartRefreshLayout 1.x, not
// served under this name): a plain FrameLayout that layouts can inflate.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
