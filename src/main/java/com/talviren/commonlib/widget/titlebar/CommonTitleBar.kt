/*
 * Title bar view that inflates its own layout and sets the title and right-button text from XML
 * attributes. Both button clicks go to whichever BaseActivity hosts it.
 */
package com.talviren.commonlib.widget.titlebar

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.talviren.commonlib.R
import com.talviren.commonlib.base.BaseActivity
import com.talviren.commonlib.kotlin.click
import com.talviren.commonlib.kotlin.show

/**
 * Back, title and an optional right button (shown when app:rightText is set); the buttons call the
 * hosting BaseActivity's titleLeftBtnClick / titleRightBtnClick.
 */
class CommonTitleBar(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private val tvTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.commonlib_title_bar, this)
        // Falls back to an opaque red only when the XML gave no background.
        if (background == null) setBackgroundColor(0xFFD32F2F.toInt())
        tvTitle = findViewById(R.id.commonlibTitle)
        val right = findViewById<TextView>(R.id.commonlibTitleRight)
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar)
        tvTitle.text = a.getString(R.styleable.CommonTitleBar_titleText)
        a.getString(R.styleable.CommonTitleBar_rightText)?.let {
            right.text = it
            right.show()
        }
        // The TypedArray must be recycled once its values are read.
        a.recycle()
        findViewById<View>(R.id.commonlibTitleLeft).click { activity()?.titleLeftBtnClick(it) }
        right.click { activity()?.titleRightBtnClick(it) }
    }

    /**
     * Unwraps the ContextWrapper chain, since a view's context may be a wrapper such as
     * ContextThemeWrapper around the activity. Returns null outside a BaseActivity, which turns
     * the clicks into no-ops.
     */
    private fun activity(): BaseActivity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is BaseActivity) return c
            c = c.baseContext
        }
        return null
    }

    fun setTitleText(text: String?) {
        tvTitle.text = text
    }
}
