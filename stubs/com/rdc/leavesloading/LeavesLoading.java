// Stand-in for com.rdc.leavesloading.LeavesLoading (a leaf-animation loading view, not served): a plain
// View that layouts can inflate.
package com.rdc.leavesloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LeavesLoading extends View {
    public LeavesLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
