// Stand-in for com.rdc.leavesloading.LeavesLoading: a plain inflatable view.
package com.rdc.leavesloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LeavesLoading extends View {
    public LeavesLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
