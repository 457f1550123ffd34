/*
 * A ConstraintLayout that draws a shadowed rounded rectangle behind its first child and clips all
 * its drawing to rounded corners. onSizeChanged rebuilds two paths, one a full-size rectangle and
 * one a rounded rectangle. dispatchDraw intersects the two paths into a clip and sizes the shadow
 * from the gap between the container and its first child. It then paints the rectangle and lets
 * the children draw on top.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import com.sysato.taurus.R
import kotlin.math.max
import unnamed.DensityUtils

class CustomShadowCardContainer : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    private val mPaint =
        Paint()
    /**
     * 圆角半径矩形框
     */
    private var mRectRound = RectF()
    /**
     * 矩形四角圆角的半径
     */
    private var mRectRoundRadius = 0f
    /**
     * 阴影的范围值
     */
    private var mShadowRadius = 0f
    /**
     * 容器的圆角半径(容器的四个点)
     */
    private var mCornerSize = 0f
    private val mPath = Path()
    private val mPathRoundRect = Path()
    /**
     * Set on the canvas at each draw so the clipped edges and scaled bitmaps are antialiased and
     * filtered.
     */
    private val mPaintFlagsDrawFilter =
        PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    init {
        initPaint()
    }

    private fun initPaint() {
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.color = getColor(context, R.color.color_221A0F30)

        mRectRoundRadius = DensityUtils.dp2px(context, 5).toFloat()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawFilter = mPaintFlagsDrawFilter
        // onSizeChanged sets mCornerSize to 5dp, so the clip is active after the first layout.
        // This save pairs with the restore that follows the children's draw.
        if (mCornerSize != 0f) {
            canvas?.save()
            // Intersecting the full rectangle with the rounded one leaves the rounded outline in
            // mPath. Repeating the operation on later draws yields the same shape.
            mPath.op(mPathRoundRect, Path.Op.INTERSECT)
            canvas?.clipPath(mPath)
        }

        /**阴影绘制至子布局边缘**/
        if (mShadowRadius == 0f) {
            // Geometry is taken from the first child at the first draw that finds a non-zero gap
            // and is not updated afterwards. With no child, or with a zero gap, the rectangle
            // stays empty and this block runs again on every draw.
            getChildAt(0)?.let {
                val cardWidth: Int = it.measuredWidth
                val cardHeight: Int = it.measuredHeight
                // Blur equals the larger gap: a 300x220 container around a 260x200 child gives
                // max(20, 40) = 40.
                mShadowRadius = max(measuredHeight - cardHeight, measuredWidth - cardWidth).toFloat()
                // The rectangle is centred horizontally on the child's width and pinned to the top
                // at the child's height. With the numbers above, left is 20 and right is 280.
                mRectRound.left = (measuredWidth - cardWidth) / 2f
                mRectRound.top = 0f
                mRectRound.right = measuredWidth.toFloat() - mRectRound.left
                mRectRound.bottom = cardHeight.toFloat()
            }
            // Zero offsets spread the shadow evenly on all sides of the rounded rectangle.
            mPaint.setShadowLayer(
                mShadowRadius, 0f, 0f, getColor(
                    context,
                    R.color.color_5334229E
                )
            )
        }

        canvas?.drawRoundRect(
            mRectRound, mRectRoundRadius, mRectRoundRadius, mPaint
        )

        super.dispatchDraw(canvas)

        if (mCornerSize != 0f) {
            canvas?.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        mPath.reset()
        mPathRoundRect.reset()
        // Defaults the corner radius to 5dp the first time the view is sized, so the clipping
        // branch in dispatchDraw runs from then on.
        if (mCornerSize == 0f) mCornerSize = DensityUtils.dp2px(context, 5).toFloat()
        mPathRoundRect.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), mCornerSize, mCornerSize, Path.Direction.CW)
        // Both paths span the new bounds. The resets above keep repeated size changes from
        // stacking shapes into the paths.
        mPath.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
    }
}
