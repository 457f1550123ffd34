/*
 * Draws a filled rounded panel in a fixed color, with a small triangular arrow on one edge, behind
 * this layout's children, as the body of a guide bubble. On every dispatchDraw both paths are
 * rewound and rebuilt from the measured size by initPaths. The arrow is then merged into the
 * rounded body and the result is filled before the children draw. setCurrentArrowDirection chooses
 * the edge, and mXOffset moves the arrow along it. initPaths also pads the content clear of the
 * arrow. generateLayoutParams switches the density to a height-based design before child params
 * are parsed.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import unnamed.DisplayUtils
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Description ： 控场引导页的带箭头容器
 */
class ControlGuideContainer : LinearLayout {

    /**
     * Fill paint that always carries mColor; it paints the merged body-plus-arrow path.
     */
    private val mPaint = Paint()
    private var mColor = 0
    private var mCornerRadius = 0f
    /**
     * Holds the rounded body; after the union in dispatchDraw it also holds the arrow.
     */
    private val mClipPath = Path()

    /**
     * Arrow shift in px from the horizontal center, with positive moving right; for
     * RIGHT_RULE_BOTTOM it is instead the distance of the tip from the right edge.
     */
    var mXOffset = 0

    private val mAnglePath = Path()
    private var mAngleSize = 0f
    /**
     * Half the arrow's base width and also its height, so the tip angle is 90 degrees.
     */
    private var mAngleRadius = 0f

    private val mRoundRect = RectF()

    /**
     * Applied to the canvas in dispatchDraw so the path edges are anti-aliased.
     */
    private val mPaintFlagsDrawFilter =
        PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /**
     * Minimum gap kept between the end of the arrow's base and the side edge when the offset is
     * clamped.
     */
    private var mLimitOffsetX = 0f

    @IntDef(ArrowDirection.TOP, ArrowDirection.BOTTOM, ArrowDirection.RIGHT_RULE_BOTTOM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ArrowDirection {
        companion object {
            const val TOP = 0
            const val BOTTOM = 1
            const val RIGHT_RULE_BOTTOM = 2
        }
    }

    /**
     * Starts at 0, so the arrow is on top unless set otherwise.
     */
    private var mCurrentArrowDirection = 0

    constructor(context: Context) : this(context, null) {
        initPaint(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1) {
        initPaint(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint(context)
    }

    /**
     * Converts the dp sizes to px for this context and sets up the fill paint; initPaths reads all
     * of these, so it must run before the first draw.
     */
    private fun initPaint(context: Context) {
        setClickable(true)
        mCornerRadius = DisplayUtils.dp2pxFloat(context, 8F)
        mAngleSize = DisplayUtils.dp2pxFloat(context, 12F)

        // 箭头为等腰直角三角形，腰长约12dp，半底宽与高均为 12/√2 ≈ 8.47
        mAngleRadius = DisplayUtils.dp2pxFloat(context, 8.47F)
        mLimitOffsetX = DisplayUtils.dp2pxFloat(context, 12F)
        mColor = ContextCompat.getColor(context,R.color.color_3A4386)
        mPaint.setDither(true)
        mPaint.setStyle(Paint.Style.FILL)
        mPaint.setColor(mColor)
    }

    /**
     * Only stores the value; the new edge shows on the next draw, because the paths are rebuilt in
     * dispatchDraw.
     */
    fun setCurrentArrowDirection(@ArrowDirection mCurrentArrowDirection: Int) {
        this.mCurrentArrowDirection = mCurrentArrowDirection
    }

    /**
     * Appends to mAnglePath and mClipPath, so callers rewind both first. At density 1 with width
     * 300, the radius is 8.47 and the limit is 12. A field offset of -150 gives a local offset of
     * 0, which is clamped to 20.47, so the arrow base spans 12 to 28.94.
     */
    fun initPaths(width: Int, height: Int) {
        var mXOffset: Float = width / 2f + mXOffset
        // The local variable shadows the field; this.mXOffset is the raw offset, and its sign
        // picks which edge clamp can apply.
        if (this.mXOffset < 0 && mXOffset <= mAngleRadius + mLimitOffsetX) {
            mXOffset = mAngleRadius + mLimitOffsetX
        }
        // With width 300, an arrow pushed right stops at 279.53, leaving a 12px gap past its base.
        if (this.mXOffset > 0 && mXOffset >= width - mLimitOffsetX - mAngleRadius) {
            mXOffset = width - mLimitOffsetX - mAngleRadius
        }
        when (mCurrentArrowDirection) {
            ArrowDirection.TOP -> {
                // Top padding equals the arrow height, rounded, so the children start below the
                // arrow.
                setPadding(0, Math.rint(mAngleRadius.toDouble()).toInt(), 0, 0)
                mAnglePath.moveTo(mXOffset, 0f)
                mAnglePath.lineTo(mXOffset + mAngleRadius, mAngleRadius)
                mAnglePath.lineTo(mXOffset - mAngleRadius, mAngleRadius)
                mAnglePath.close()
                // Indexed assignment calls RectF.set(left, top, right, bottom); the body begins
                // under the arrow.
                mRoundRect[0f, mAngleRadius, width.toFloat()] = height.toFloat()
                mClipPath.addRoundRect(mRoundRect, mCornerRadius, mCornerRadius, Path.Direction.CW)
            }
            ArrowDirection.BOTTOM -> {
                setPadding(0, 0, 0, Math.rint(mAngleRadius.toDouble()).toInt())
                // The tip touches the bottom edge and the base sits one arrow-height above it.
                mAnglePath.moveTo(mXOffset, height.toFloat())
                mAnglePath.lineTo(mXOffset + mAngleRadius, height - mAngleRadius)
                mAnglePath.lineTo(mXOffset - mAngleRadius, height - mAngleRadius)
                mAnglePath.close()
                mRoundRect[0f, 0f, width.toFloat()] = height - mAngleRadius
                mClipPath.addRoundRect(mRoundRect, mCornerRadius, mCornerRadius, Path.Direction.CW)
            }
            // Positions the tip at width minus the raw field, with no clamp; width 300 and
            // mXOffset 40 put the tip at x 260.
            ArrowDirection.RIGHT_RULE_BOTTOM -> {
                setPadding(0, 0, 0, Math.rint(mAngleRadius.toDouble()).toInt())
                mAnglePath.moveTo((width - this.mXOffset).toFloat(), height.toFloat())
                mAnglePath.lineTo(
                    width - this.mXOffset + mAngleRadius,
                    height - mAngleRadius
                )
                mAnglePath.lineTo(
                    width - this.mXOffset - mAngleRadius,
                    height - mAngleRadius
                )
                mAnglePath.close()
                mRoundRect[0f, 0f, width.toFloat()] = height - mAngleRadius
                mClipPath.addRoundRect(mRoundRect, mCornerRadius, mCornerRadius, Path.Direction.CW)
            }
            else -> {}
        }
    }

    /**
     * Paths are rebuilt from the measured size on each draw, so size, direction and offset changes
     * all take effect.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        //todo 这里有性能隐患需要处理
        mAnglePath.rewind()
        mClipPath.rewind()
        initPaths(measuredWidth, measuredHeight)
        canvas?.setDrawFilter(mPaintFlagsDrawFilter)
        canvas?.save()
        // Merging the arrow into the body lets a single drawPath fill both shapes.
        mClipPath.op(mAnglePath, Path.Op.UNION)
        canvas?.clipPath(mClipPath)
        canvas?.restore()
        // Drawn before super.dispatchDraw, so the children paint on top of the panel.
        canvas?.drawPath(mClipPath, mPaint)
        super.dispatchDraw(canvas)
    }

    /**
     * 为 Dialog、PopupWindow 等独立于 [Activity] 视图, 提供自定义适配方案
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        // Runs as each child's XML params are parsed, so the child's dp values scale with the
        // screen height taken as 768dp.
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(resources, object : CustomAdapt {
            override fun isBaseOnWidth(): Boolean {
                return false
            }

            override fun getSizeInDp(): Float {
                return 768f
            }
        })
        return super.generateLayoutParams(attrs)
    }

}
