/*
 * Draws one chart cell: a point at the horizontal center on a value line whose segments and
 * gradient fill run out past both edges, plus a bar with a rounded top rising from the bottom.
 * Callers set the public values and flags, then onDraw derives every size from the measured size,
 * maps values to y positions against mMaxValue and calls the draw helpers, which share one Paint.
 */
package com.sysato.taurus.ui.record

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import unnamed.DensityUtils

class RecordGraphView : View {

    var mCurrentFoldValue = 0
    var mCurrentBarValue: Long = 0
    /**
     * Neighbour values: each edge point sits at the average of the current fold value and the
     * previous (left) or next (right) value.
     */
    var mLastFoldValue = 0
    var mNextFoldValue = 0
    var mMaxValue: Long = 0
    private var maxDistancePadding = 0f //最高值距离view顶部的size
    private var foldBitmapYPoint = 0f
    private var barBitMapYPoint = 0f
    private var primayColor = 0
    private var secondaryColor = 0
    private var tertiaryColor = 0
    private var distancePerValue = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    private var foldRadius = 0f
    private var foldRadiusLarge = 0f
    private var strokeWidth = 0f
    private var barWidth = 0f
    private var barRadius = 0f
    /**
     * Reused by every helper, so each helper sets its own style, color and width, and clears any
     * shader or mask filter right after the draw that needs it.
     */
    private val paint = Paint()
    var mDrawFold = true
    var mDrawLeftLine = true
    var mDrawRightLine = true
    var mDrawBar = true
    /**
     * Read only when both lines are off; the point circle is then still drawn on its own.
     */
    var mDrawOutLine = false
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaint()
    }

    private fun initPaint() {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL
        primayColor = ContextCompat.getColor(context, R.color.brand)
        secondaryColor = ContextCompat.getColor(context, R.color.color_2b_alpha_20)
        tertiaryColor = ContextCompat.getColor(context, R.color.color_21)
        barRadius = DensityUtils.dp2pxFloat(context, 6f)
        strokeWidth = DensityUtils.dp2pxFloat(context, 1.5f)
    }

    private var centerX = 0f
    private var isCentered = false

    fun setCenterSelected(centerSelected: Boolean) {
        isCentered = centerSelected
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (mDrawFold ||  mDrawBar) {
            viewWidth = measuredWidth
            viewHeight = measuredHeight

            // paddings and radii scale with the view size
            maxDistancePadding = viewHeight * 0.07978723f
            foldRadius = viewHeight * 0.015957447f
            foldRadiusLarge = viewHeight * 0.031914894f
            barWidth = viewWidth * 0.36842105f
            centerX = (viewWidth / 2).toFloat()

            // Replaces a zero maximum with 1, which stays in the public field, so the divisions
            // below never divide by zero.
            if (mMaxValue == 0L) {
                mMaxValue = 1L
            }
            // Pixels per unit over a band that starts maxDistancePadding below the top and ends
            // that padding plus a second margin above the bottom. With mMaxValue 10, a fold value
            // of 10 lands at maxDistancePadding, 0 lands at the band bottom and 5 lands halfway.
            distancePerValue = (viewHeight - 2 * maxDistancePadding - viewHeight * 0.06382979f) / mMaxValue
            foldBitmapYPoint = viewHeight - distancePerValue * mCurrentFoldValue - maxDistancePadding - viewHeight * 0.06382979f
            // The bar uses its own scale, from view height minus padding at 0 up to y 0 at
            // mMaxValue. For example, height 200, max 10 and bar 5 give a padding of about 15.96
            // and a bar top near 92.02.
            barBitMapYPoint = viewHeight - maxDistancePadding - (viewHeight - maxDistancePadding) / mMaxValue * mCurrentBarValue
        }

        if (mDrawFold) {
            if(mDrawLeftLine || mDrawRightLine) {
                drawFoldGraph(canvas)
                drawFoldCircle(canvas)
            } else if(mDrawOutLine) {
                drawFoldCircle(canvas)
            }
        }

        // A zero bar value draws nothing; drawing the bar last puts it over the fold fill.
        if (mDrawBar && mCurrentBarValue != 0L) {
            drawBarGraph(canvas)
        }
    }

    private fun drawFoldGraph(canvas: Canvas?) {
        paint.style = Paint.Style.FILL
        paint.color = primayColor
        paint.strokeWidth = strokeWidth
        if (mDrawLeftLine) {
            // Same value-to-y mapping as foldBitmapYPoint, applied to the average of this value
            // and the previous one.
            var midleFoldBitmapYPoint = distancePerValue * (mMaxValue - (mCurrentFoldValue + mLastFoldValue) / 2f) + maxDistancePadding
            var kk = (-10f * (foldBitmapYPoint - midleFoldBitmapYPoint) / centerX + midleFoldBitmapYPoint)
            canvas?.drawLine(-10f,kk,centerX,foldBitmapYPoint,paint)
            var path4 = Path()
            path4.moveTo(-10f,kk)
            path4.lineTo(centerX, foldBitmapYPoint)
            path4.lineTo(centerX, viewHeight.toFloat())
            path4.lineTo(-10f,viewHeight.toFloat())
            path4.close()
            // Primary color at the band top fades to the secondary color at its bottom; CLAMP
            // holds the end colors outside that range.
            var linearGradient = LinearGradient(0f, maxDistancePadding, 0f, viewHeight - maxDistancePadding - viewHeight * 0.06382979f, primayColor, secondaryColor, Shader.TileMode.CLAMP)
            paint.shader = linearGradient
            canvas?.drawPath(path4, paint)
            paint.shader = null
        }

        if (mDrawRightLine) {
            var nextPointYPoint = distancePerValue * (mMaxValue - (mCurrentFoldValue + mNextFoldValue) / 2f) + maxDistancePadding

            // y at x viewWidth+10 on the line through the center point and (viewWidth,
            // nextPointYPoint), written as slope times x plus intercept.
            var kkk = ((nextPointYPoint - foldBitmapYPoint) / (viewWidth - centerX) * (viewWidth + 10) + (nextPointYPoint * centerX - foldBitmapYPoint * viewWidth) / (centerX - viewWidth))
            canvas?.drawLine(centerX,foldBitmapYPoint,(viewWidth+10).toFloat(),kkk,paint)
            var path8 = Path()
            path8.moveTo(centerX, foldBitmapYPoint)
            path8.lineTo((viewWidth+10).toFloat(),kkk)
            path8.lineTo((viewWidth+10).toFloat(),viewHeight.toFloat())
            path8.lineTo(centerX, viewHeight.toFloat())
            path8.close()
            var linearGradient = LinearGradient(0f, maxDistancePadding, 0f, viewHeight - maxDistancePadding - viewHeight * 0.06382979f, primayColor, secondaryColor, Shader.TileMode.CLAMP)
            paint.shader = linearGradient
            canvas?.drawPath(path8, paint)
            paint.shader = null
        }

    }

    private fun drawFoldCircle(canvas: Canvas?) {
        if (isCentered) {
            paint.color = primayColor
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL_AND_STROKE
            // SOLID keeps the circle opaque and adds a glow around it.
            var maskFilter = BlurMaskFilter(2 * foldRadiusLarge, BlurMaskFilter.Blur.SOLID)

            paint.maskFilter = maskFilter

            canvas?.drawCircle(centerX, foldBitmapYPoint, foldRadiusLarge, paint)
            paint.maskFilter = null

        } else {
            // Unselected look: a small tertiary dot, then a primary ring stroked over its edge.
            paint.color = tertiaryColor
            paint.strokeWidth = 0f
            paint.style = Paint.Style.FILL
            canvas?.drawCircle(centerX, foldBitmapYPoint, foldRadius, paint)

            paint.color = primayColor
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            canvas?.drawCircle(centerX, foldBitmapYPoint, foldRadius, paint)
        }
    }

    private fun drawBarGraph(canvas: Canvas?) {
        paint.style = Paint.Style.FILL
        if (isCentered) {
            paint.color = primayColor
            drawBarRect(canvas)
        } else {
            var linearGradient = LinearGradient(centerX - barWidth / 2, barBitMapYPoint, centerX - barWidth / 2, viewHeight.toFloat(), primayColor, tertiaryColor, Shader.TileMode.CLAMP)
            paint.shader = linearGradient
            drawBarRect(canvas)
            paint.shader = null
        }
    }

    private fun drawBarRect(canvas: Canvas?) {
        var path = Path()
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the top corners
        // are rounded and the bar sits flat on the bottom.
        var radius = FloatArray(8)
        radius[0] = barRadius
        radius[1] = barRadius
        radius[2] = barRadius
        radius[3] = barRadius
        radius[4] = 0f
        radius[5] = 0f
        radius[6] = 0f
        radius[7] = 0f
        path.addRoundRect(centerX - barWidth / 2, barBitMapYPoint, centerX + barWidth / 2, viewHeight.toFloat(), radius, Path.Direction.CW)
        canvas?.drawPath(path, paint)
    }
}
