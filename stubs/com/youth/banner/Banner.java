// Stand-in for com.youth.banner.Banner 1.x (youth5201314/banner; the served 2.x is the AndroidX rewrite):
// a plain FrameLayout that layouts can inflate.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
