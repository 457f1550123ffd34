/*
 * Clips the swipe layout's children to a rounded rectangle the size of the view. onSizeChanged
 * rebuilds a plain rectangle path and a rounded one for the new size, and dispatchDraw intersects
 * them and clips the canvas around the children's drawing.
 */
package com.sysato.taurus.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.util.AttributeSet
import com.daimajia.swipe.SwipeLayout
import unnamed.DensityUtils

class CustomSwipeLayout : SwipeLayout {

    private val rectPath = Path()
    private val roundRectPath = Path()
    private val drawFilter = PaintFlagsDrawFilter(
        0,
        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
    )

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {

    }

    /**
     * Starts at zero, so nothing is clipped until the first size change sets it to 5 dp.
     */
    private var cornerRadius: Float = 0f

    override fun dispatchDraw(canvas: Canvas?) {
        // Sets anti-alias and bitmap-filter flags on every paint used in this draw, which smooths
        // the clipped curved edges.
        canvas?.drawFilter = drawFilter
        // Clip children to the rounded rectangle when a corner radius is set
        if (cornerRadius != 0f) {
            canvas?.save()
            // The intersection leaves the rounded shape in rectPath, and repeating it on later
            // draws gives the same shape until onSizeChanged resets both paths.
            rectPath.op(roundRectPath, Path.Op.INTERSECT)
            canvas?.clipPath(rectPath)
        }
        super.dispatchDraw(canvas)
        if (cornerRadius != 0f) {
            canvas?.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectPath.reset()
        roundRectPath.reset()
        if (cornerRadius == 0f) {
            cornerRadius = DensityUtils.dp2px(context, 5).toFloat()
        }
        roundRectPath.addRoundRect(
            0f,
            0f,
            w.toFloat(),
            h.toFloat(),
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        rectPath.addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
    }
}
