/*
 * A ConstraintLayout that paints a vertical gradient behind its children on every draw pass. The
 * gradient runs from the top edge down to the measured height. It is rebuilt from the current size
 * on each pass, so the shared paint only holds the shader from the latest draw.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import com.sysato.taurus.R

class CoursePlayContainer : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    /**
     * Reused on every draw; only its shader changes, and drawBg replaces it each time.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        initPaint()
    }

    private fun initPaint() {
        mPaint.isDither = true
    }

    /**
     * 绘制背景颜色
     */
    private fun drawBg(canvas: Canvas?) {
        // A new shader is built on each draw, so a height change after layout is picked up on the
        // next pass without extra bookkeeping.
        val linearGradient = LinearGradient(
            0f,
            0f,
            0f,
            measuredHeight.toFloat(),
            getColor(context, R.color.color_222222),
            getColor(context, R.color.color_9674FD),
            Shader.TileMode.CLAMP
        )
        mPaint.shader = linearGradient
        canvas?.drawRect(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            mPaint
        )
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Painting before super.dispatchDraw puts the gradient beneath every child; reversing the
        // two calls would cover the children.
        drawBg(canvas)
        super.dispatchDraw(canvas)
    }
}
