/*
 * FrameLayout that adds a 10dp dot at random margins on each addSinglePoint call; the dots
 * accumulate.
 */
package com.talviren.commonlib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.talviren.commonlib.R
import java.util.Random

/** Lays a dot at a random place for every reachable line. */
class RandomTextView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val random = Random()

    fun addSinglePoint() {
        val size = (10 * resources.displayMetrics.density).toInt()
        val lp = LayoutParams(size, size)
        // maxOf keeps nextInt's bound at least 1, since nextInt(0) throws before layout; at 3x
        // density a 300px width gives margins 0..269.
        lp.leftMargin = random.nextInt(maxOf(width - size, 1))
        lp.topMargin = random.nextInt(maxOf(height - size, 1))
        addView(View(context).apply { setBackgroundResource(R.drawable.commonlib_point) }, lp)
    }
}
