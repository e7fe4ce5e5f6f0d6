// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (hongyangAndroid/FlowLayout, not served): a plain
// FrameLayout that layouts can inflate.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TagFlowLayout extends FrameLayout {
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
