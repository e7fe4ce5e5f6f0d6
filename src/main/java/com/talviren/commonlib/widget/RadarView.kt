/*
 * Draws three concentric circles and, while running, a beam that turns 4 degrees per animation
 * frame. stop() halts the redraw loop and start() restarts it.
 */
package com.talviren.commonlib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Radar scan of the line screen: circles with a turning beam, scanning until stop(). */
class RadarView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#8033CC66")
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }
    private var angle = 0f
    private var running = true

    fun start() {
        running = true
        invalidate()
    }

    fun stop() {
        running = false
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // Subtracting 2 keeps the 3px stroke of the outer circle inside the view.
        val r = minOf(cx, cy) - 2
        for (i in 1..3) canvas.drawCircle(cx, cy, r * i / 3, paint)
        if (!running) return
        val rad = Math.toRadians(angle.toDouble())
        // Angle 0 points right and y grows downward, so the beam turns clockwise and completes a
        // turn every 90 frames.
        canvas.drawLine(cx, cy, cx + r * Math.cos(rad).toFloat(), cy + r * Math.sin(rad).toFloat(), paint)
        angle = (angle + 4) % 360
        postInvalidateOnAnimation()
    }
}
