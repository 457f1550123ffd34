/*
 * Draws a speech-bubble background behind a LinearLayout: a filled rounded rectangle joined to a
 * triangular arrow whose edge and position come from arrowDirection and mXOffset. Sizes and color
 * are read once from the CommonGuideContainer styleable, with dp defaults. Each dispatchDraw
 * rebuilds both paths from the measured size, merges and fills them, then draws the children on
 * top. Child layout params are created after AutoSize switches the resources to a height-based
 * density.
 */
package com.sysato.taurus_common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.sysato.taurus_common.R

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt

import unnamed.DensityUtils

class CommonGuideContainer @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = -1
): LinearLayout(context, attributeSet, defStyleAttr) {
    private var cornerRadius: Float = 0f
    private var angelSize: Float = 0f
    private var angelRadius: Float = 0f
    private var bgColor : Int = 0
    private var arrowDirection: Int = 0
    private var limitOffsetX: Float = 0f
    /**
     * Arrow shift in pixels: added to the center for directions 0 and 1, measured from the right
     * edge for 2 and from the left edge for 3.
     */
    var mXOffset : Int = 0

    /**
     * Declared above the init block because Kotlin runs initializers in order and initPaint
     * already writes to this paint.
     */
    private val paint = Paint()

    init {
        initPaint(context, attributeSet)
    }

    @SuppressLint("Recycle")
    private fun initPaint(context: Context, set: AttributeSet?) {
        // 拦截透点击事件
        isClickable = true
        val obtainStyledAttributes = context.obtainStyledAttributes(
            set,
            R.styleable.CommonGuideContainer,
            0,
            0
        )
        // Dimensions come back in pixels, so the dp defaults are converted to keep one unit.
        cornerRadius = obtainStyledAttributes.getDimension(
            R.styleable.CommonGuideContainer_cornerRadius,
            DensityUtils.dp2pxFloat(context, 8f)
        )
        angelSize = obtainStyledAttributes.getDimension(
            R.styleable.CommonGuideContainer_angelSize,
            DensityUtils.dp2pxFloat(context, 12f)
        )
        angelRadius = obtainStyledAttributes.getDimension(
            R.styleable.CommonGuideContainer_angelRadius,
            DensityUtils.dp2pxFloat(context, 8.47f)
        )
        limitOffsetX = obtainStyledAttributes.getDimension(
            R.styleable.CommonGuideContainer_limitOffsetX,
            DensityUtils.dp2pxFloat(context, 12f)
        )
        bgColor = obtainStyledAttributes.getColor(R.styleable.CommonGuideContainer_bgColor, ContextCompat.getColor(context, R.color.color_3A4386))
        obtainStyledAttributes.recycle()

        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.color = bgColor
    }

    private val bodyPath = Path()
    private val arrowPath = Path()
    private val rectF = RectF()

    override fun dispatchDraw(canvas: Canvas?) {
        // The paths are reused fields; without rewinding, every frame would append another shape.
        arrowPath.rewind()
        bodyPath.rewind()
        initPaths(measuredWidth, measuredHeight)

        canvas?.drawFilter = drawFilter
        canvas?.save()
        // Merging gives one outline, so the fill has no seam where triangle meets rectangle.
        bodyPath.op(arrowPath, Path.Op.UNION)
        canvas?.clipPath(bodyPath)
        canvas?.restore()
        canvas?.drawPath(bodyPath, paint)
        super.dispatchDraw(canvas)
    }

    fun initPaths(widthData: Int, heightData: Int) {

        var width = widthData.toFloat()
        val height = heightData.toFloat()

        // The tip starts at center plus mXOffset and is kept limitOffsetX + angelRadius from the
        // edge it moves toward. With width 300 px, limit 12, radius 8: mXOffset -200 gives -50,
        // clamped to 20; mXOffset 200 gives 350, clamped to 280; a zero offset is never clamped.
        var offsetX = (width / 2f) + mXOffset
        if (mXOffset < 0 && offsetX <= limitOffsetX + angelRadius) {
            offsetX = limitOffsetX + angelRadius
        }
        if (mXOffset > 0 && offsetX >= width - limitOffsetX - angelRadius) {
            offsetX = width - limitOffsetX - angelRadius
        }
        // Values other than 0 to 3 leave both paths empty, so only the children are drawn and
        // padding is unchanged.
        when (arrowDirection) {
            // top
            0 -> {
                // The triangle is 2 × angelRadius wide and angelRadius tall; padding of
                // angelRadius rounded (25.4 px gives 25) keeps children off that strip, and the
                // rectangle starts below it.
                setPadding(0, Math.rint(angelRadius.toDouble()).toInt(), 0, 0)
                arrowPath.moveTo(offsetX, 0f)
                arrowPath.lineTo(offsetX + angelRadius, 0f + angelRadius)
                arrowPath.lineTo(offsetX - angelRadius, 0f + angelRadius)
                arrowPath.close()

                rectF[0f, angelRadius, width] = height
                bodyPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
            }
            // bottom 箭头向下 容器顶点向上
            1 -> {
                // Tip on the bottom edge with its base angelRadius above; the rectangle stops
                // where the base begins.
                setPadding(0, 0, 0, Math.rint(angelRadius.toDouble()).toInt())
                val height2 = heightData.toFloat()
                arrowPath.moveTo(offsetX, height2)
                arrowPath.lineTo(offsetX + angelRadius, height2 - angelRadius)
                arrowPath.lineTo(offsetX - angelRadius, height2 - angelRadius)
                arrowPath.close()

                rectF[0f, 0f, width] = height2 - angelRadius
                bodyPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
            }
            // right 箭头向下，按右侧偏移定位
            2 -> {
                setPadding(0, 0, 0, Math.rint(angelRadius.toDouble()).toInt())
                val height2 = heightData.toFloat()
                // Unlike directions 0 and 1, this position is not clamped.
                val offsetX1 = (widthData - mXOffset).toFloat()
                arrowPath.moveTo(offsetX1, height2)
                arrowPath.lineTo(offsetX1 + angelRadius, height2 - angelRadius)
                arrowPath.lineTo(offsetX1 - angelRadius, height2 - angelRadius)
                arrowPath.close()

                rectF[0f, 0f, width] = height2 - angelRadius
                bodyPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
            }
            // left 箭头向下，按左侧偏移定位
            3 -> {
                setPadding(0, 0, 0, Math.rint(angelRadius.toDouble()).toInt())
                val height2 = heightData.toFloat()
                val offsetX1 = mXOffset.toFloat()
                arrowPath.moveTo(offsetX1, height2)
                arrowPath.lineTo(offsetX1 + angelRadius, height2 - angelRadius)
                arrowPath.lineTo(offsetX1 - angelRadius, height2 - angelRadius)
                arrowPath.close()

                rectF[0f, 0f, width] = height2 - angelRadius
                bodyPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
            }
        }
    }

    private val drawFilter =
        PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /**
     * Read at the next dispatchDraw; this setter does not redraw by itself.
     */
    fun setCurrentArrowDirection(direction: Int) {
        arrowDirection = direction
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        // Runs before each child's params are parsed, so child XML sizes use the adapted density.
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(
            resources,
            DesignWidthAdapt()
        )
        return super.generateLayoutParams(attrs)
    }

    /**
     * Tells AutoSize to scale by screen height against a design size of 768 dp.
     */
    private class DesignWidthAdapt : CustomAdapt {
        override fun isBaseOnWidth(): Boolean {
            return false
        }

        override fun getSizeInDp(): Float {
            return 768f
        }
    }
}
