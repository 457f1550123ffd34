/*
 * Draws a circle behind a FrameLayout's children, either as an outline or as a filled disc, in a
 * solid color or a gradient. XML attributes are read once at construction into three fields. On
 * every frame, dispatchDraw turns those fields into paint settings before the children draw on
 * top. resetBg overwrites the same fields at runtime and requests a redraw. The circle is centered
 * in the view, and its radius comes from the measured width alone.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.sysato.taurus_common.R

class OutCircleView : FrameLayout {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Internal scheme code: 3 and 4 are solid colors, 5 is a sweep gradient and 6 is a linear
     * gradient. For any other value dispatchDraw sets neither color nor shader, so the paint keeps
     * whatever color it last held.
     */
    private var colorScheme = 3
    private var strokeWidth = 0f
    private var drawStyle = 1 // 1: stroke, otherwise fill

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initPaint(attrs, defStyle)
    }

    private fun initPaint(attrs: AttributeSet?, defStyle: Int) {
        paint.isDither = true
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.OutCircleStyle, defStyle, 0
        )

        // The stroke width is read only in outline mode, so the fill branch leaves strokeWidth at
        // 0 and the circle uses the full half-width radius. getDimension returns the 1.5f default
        // as raw pixels.
        if (typedArray.getBoolean(R.styleable.OutCircleStyle_circleStroke, true)) {
            drawStyle = 1
            strokeWidth = typedArray.getDimension(
                R.styleable.OutCircleStyle_circleStrokeWidth, 1.5f
            )
        } else {
            drawStyle = 2
        }

        // Maps attribute values to the internal codes that dispatchDraw checks: 1 becomes 3, 2
        // becomes 5, 3 becomes 4 and 4 becomes 6. Any other value keeps the current code, which
        // starts at 3.
        colorScheme = when (typedArray.getInt(R.styleable.OutCircleStyle_circleColors, 1)) {
            1 -> {
                3
            }
            2 -> {
                5
            }
            3 -> {
                4
            }
            4 -> {
                6
            }
            else -> {
                colorScheme
            }
        }

        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        if (drawStyle == 1) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
        } else {
            paint.style = Paint.Style.FILL
        }

        when (colorScheme) {
            3 -> {
                paint.color = ContextCompat.getColor(context, R.color.c_text_on_primary)
            }
            4 -> {
                paint.color = ContextCompat.getColor(context, R.color.color_A59CD8)
            }
            5 -> {
                val sweepGradient = SweepGradient(
                    width / 2f, height / 2f, intArrayOf(
                        ContextCompat.getColor(context, R.color.c_extended_purple),
                        ContextCompat.getColor(context, R.color.color_B4CEF7)
                    ), floatArrayOf(0f, 1f)
                )

                //旋转渐变色的起始位置
                val matrix = Matrix()
                // A SweepGradient starts its sweep at three o'clock; rotating by -90 degrees about
                // the center moves that start to twelve o'clock.
                matrix.setRotate(-90f, measuredWidth / 2f, measuredHeight / 2f)
                sweepGradient.setLocalMatrix(matrix)

                paint.shader = sweepGradient
            }
            6 -> {
                // The gradient runs horizontally from the right edge to the left edge at
                // mid-height; for a 100 by 60 view it goes from (100, 30) to (0, 30).
                val linearGradient = LinearGradient(
                    measuredWidth.toFloat(),
                    measuredHeight / 2f,
                    measuredWidth - measuredWidth.toFloat(),
                    measuredHeight - measuredHeight / 2f,
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.color_EF6362),
                        ContextCompat.getColor(context, R.color.color_4049CB)
                    ),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
                paint.shader = linearGradient
            }
        }

        // Insetting the radius by half the stroke keeps the stroke inside the view: with width 40
        // and stroke 2 the radius is 19, so the stroke's outer edge lands on 20. The inset also
        // applies in fill mode whenever resetBg gave a nonzero width.
        if (strokeWidth == 0f) {
            canvas?.drawCircle(measuredWidth / 2f, measuredHeight / 2f, measuredWidth / 2f, paint)
        } else {
            canvas?.drawCircle(
                measuredWidth / 2f, measuredHeight / 2f,
                measuredWidth / 2f - strokeWidth / 2, paint
            )
        }

        // Clearing the shader lets a later switch to scheme 3 or 4 show its solid color, because a
        // set shader would override paint.color. The children draw after the circle, so they
        // appear on top of it.
        paint.shader = null
        super.dispatchDraw(canvas)
    }

    /**
     * drawStyle: 1 draws a stroke, any other value fills.
     *
     * colorScheme: 3 to 6 pick the circle's color or gradient.
     */
    fun resetBg(strokeWidth: Float, drawStyle: Int, colorScheme: Int) {
        this.strokeWidth = strokeWidth
        this.drawStyle = drawStyle
        this.colorScheme = colorScheme
        // postInvalidate schedules the redraw through the view's message queue, so this method can
        // also be called from a non-UI thread.
        postInvalidate()
    }

}
