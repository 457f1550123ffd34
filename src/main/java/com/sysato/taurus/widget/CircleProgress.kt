/*
 * Draws a ring progress indicator: a full circle in the secondary color, with a white round-capped
 * arc on top whose sweep is current out of max. Only the width is measured, and it is used for
 * both axes, so the drawing assumes a square view.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import unnamed.AppLog
import unnamed.DensityUtils

class CircleProgress : View {
    private val paint = Paint()
    private var width = 0f
    /**
     * Setting the same value logs and returns without a redraw.
     */
    var current = 1
        set(value) {
            AppLog.i(TAG, "当前值：$value，最大值：$max")
            if (value == field) return
            field = value
            invalidate()
        }
    private var max = 100

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, -1)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        rectF = RectF()
        rect = Rect()
    }

    private val rectF: RectF
    private val rect: Rect
    private val colorCircle = ContextCompat.getColor(context, R.color.secondary_color)
    private val arcWidth = DensityUtils.dp2pxFloat(context, 5f)

    fun setMax(max: Int) {
        // Does not redraw; the new max applies on the next draw.
        this.max = max
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = arcWidth
        paint.color = colorCircle
        canvas.drawCircle(width / 2, width / 2, width / 2 - arcWidth, paint)
        paint.color = Color.WHITE
        // Both the circle and the arc rect are inset by the stroke width, so the two strokes share
        // one center line.
        rectF.set(arcWidth, arcWidth, width - arcWidth, width - arcWidth)
        canvas.drawArc(
            rectF,
            270f, (current * 360 / max).toFloat(),
            false, paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = measuredWidth.toFloat()
    }

    /**
     * Lets progress only grow: values at or below the current one are logged and dropped.
     */
    fun setCurrentMinIgnore(current: Int) {
        if (current <= this.current) {
            AppLog.i(TAG, "当前值：$current，最大值：$max")
            return
        }
        // the setter logs the new value and redraws
        this.current = current
    }

    companion object {
        private const val TAG = "MyCircleProgress"
    }
}
