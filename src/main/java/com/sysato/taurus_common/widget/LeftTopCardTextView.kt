/*
 * A TextView that fills a card shape behind its text: a rounded top-left corner, a straight top
 * edge and a right edge slanting down-left into a curve at the bottom. The fill color comes from
 * the cardBg attribute or a fallback color. setColor and setColorRes switch back to painting the
 * shape. setDrawableRes switches to a plain background drawable and stops the shape from being
 * drawn.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.sysato.taurus_common.R

import unnamed.DensityUtils

class LeftTopCardTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(
    context, attributeSet, defStyleAttr
) {
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Fixed at 8 dp; no attribute changes it.
     */
    private var cornerRadius = 0f
    /**
     * While true, onDraw skips the custom shape and only the background drawable and text are
     * shown.
     */
    private var drawableMode = false

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.LeftTopCardTextStyle,
            defStyleAttr,
            0
        )

        paint.color = typedArray.getColor(
            R.styleable.LeftTopCardTextStyle_cardBg,
            ContextCompat.getColor(context, R.color.c_extended_sapphire)
        )

        cornerRadius = DensityUtils.dp2pxFloat(context, 8F)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        if (drawableMode) {
            super.onDraw(canvas)
            return
        }
        val width = width.toFloat()
        val height = height.toFloat()
        // The same Path is reused on every draw, so it must be cleared or old outlines would pile
        // up.
        path.reset()
        path.moveTo(0f, height)
        //左边到左上角圆角
        path.lineTo(0f, cornerRadius)
        path.quadTo(0f, 0f, cornerRadius, 0f)
        path.lineTo(width, 0f)
        // With cornerRadius 24, width 200 and height 60: the edge goes to (186.55, 48), curves
        // with control (182, 60) to (164, 60), and the fill closes back to the start at (0, 60).
        path.lineTo((width - cornerRadius * 1 / 2) - 1.45f, height - cornerRadius / 2)
        path.quadTo(
            width - 3 * cornerRadius / 4,
            height,
            width - cornerRadius - cornerRadius * 1 / 2,
            height
        )
        // Painted before super.onDraw so the text is drawn over the shape.
        canvas?.drawPath(path, paint)
        super.onDraw(canvas)
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        drawableMode = false
        invalidate()
    }

    fun setColorRes(@ColorRes colorRes: Int) {
        paint.color = ContextCompat.getColor(context, colorRes)
        drawableMode = false
        invalidate()
    }

    /**
     * The mode stays on until setColor or setColorRes is called.
     */
    fun setDrawableRes(@DrawableRes drawable: Int) {
        setBackgroundResource(drawable)
        drawableMode = true
    }
}
