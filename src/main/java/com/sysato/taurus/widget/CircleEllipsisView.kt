/*
 * Draws a horizontal row of small filled dots across the view's vertical center. onDraw starts at
 * the left edge, and drawCircle recurses once per dot until no whole dot fits.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import unnamed.DensityUtils

class CircleEllipsisView : View {

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int)
            : super(context, attributeSet, defStyle) {
        initPaint()
    }

    private var mDrawDistance = 0F
    private var mDivider = 0F
    private var mRadius = 0F
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun drawCircle(canvas: Canvas?) {
        // Stops once a center passes width minus radius. Centers start at 0.75dp and step by 2.5dp
        // + 0.75dp = 3.25dp, so at 20dp wide dots land at 0.75, 4.0, 7.25, 10.5, 13.75 and 17.0dp,
        // and 20.25 ends the row.
        if (mDrawDistance > measuredWidth - mRadius) {
            return
        }
        canvas?.drawCircle(
            mDrawDistance, measuredHeight / 2f,
            mRadius, mPaint
        )

        mDrawDistance += (mDivider + mRadius)
        drawCircle(canvas)
    }

    private fun initPaint() {
        mPaint.isDither = true
        mPaint.style = Paint.Style.FILL
        mPaint.color = ContextCompat.getColor(context, R.color.ellipsis_dot)
        mRadius = DensityUtils.dp2pxFloat(context, 0.75F)
        mDivider = DensityUtils.dp2pxFloat(context, 2.5F)
        mDrawDistance = mRadius
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCircle(canvas)
        // Resetting after drawing lets the next frame start from the left again.
        mDrawDistance = mRadius
    }
}
