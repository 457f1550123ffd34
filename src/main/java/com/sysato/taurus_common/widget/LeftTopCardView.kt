/*
 * A LinearLayout that paints the same slanted card shape as LeftTopCardTextView behind its
 * children, using the cardBg attribute or a fallback color. The shape is drawn in dispatchDraw, so
 * it is painted even when the ViewGroup skips onDraw, and super is called afterwards so children
 * appear on top. The corner radius is recomputed on each draw and cannot be changed after
 * construction.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.sysato.taurus_common.R

import unnamed.DensityUtils

class LeftTopCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = -1,
) : LinearLayout(
    context, attributeSet, defStyleAttr
) {
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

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
        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        val width = width.toFloat()
        val height = height.toFloat()
        //左上角圆角半径
        val cornerRadius = DensityUtils.dp2px(context, 8).toFloat()
        // Clearing the reused path keeps earlier frames' outlines from adding up.
        path.reset()
        path.moveTo(0f, height)
        path.lineTo(0f, cornerRadius)
        path.quadTo(0f, 0f, cornerRadius, 0f)
        path.lineTo(width, 0f)
        path.lineTo((width - cornerRadius * 1 / 2) - 1.45f, height - cornerRadius / 2)
        path.quadTo(
            width - 3 * cornerRadius / 4,
            height,
            width - cornerRadius - cornerRadius * 1 / 2,
            height
        )
        canvas?.drawPath(path, paint)
        // Called after the shape is drawn, so children are painted over it.
        super.dispatchDraw(canvas)
    }
}
