/*
 * Draws two short horizontal dashes centred in the view, in place of its text, whenever noData is
 * set. The paint is created lazily on the first no-data draw. Both setters request a redraw
 * through postInvalidate, which can be called from any thread.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import unnamed.MiscExtensionUtils

class TextViewEx: CustomFontTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var noDataPaint: Paint? = null

    var noData: Boolean = false
        set(value) {
            field = value
            postInvalidate()
        }

    var noDataColor: Int = Color.WHITE
        set(value) {
            field = value
            // If the paint does not exist yet, the new color is applied later when
            // setupNoDataPaint creates it.
            noDataPaint?.color = value
            postInvalidate()
        }

    private fun drawNoData(canvas: Canvas) {
        setupNoDataPaint()

        val width = MiscExtensionUtils.dp2px(11)
        val margin = MiscExtensionUtils.dp2px(2)
        // Two 11 dp dashes with a 2 dp gap make a 24 dp pair, and this subtraction centres the
        // pair horizontally in the view.
        val startX = (this.width - (width * 2 + margin)) / 2f
        // Both dashes sit on the vertical midline and are 3 dp thick, as set in setupNoDataPaint.
        val startY = height / 2f
        val endX = startX + width
        canvas.drawLine(startX, startY, endX, startY, noDataPaint!!)

        val startX2 = endX + margin
        canvas.drawLine(startX2, startY, startX2 + width, startY, noDataPaint!!)
    }

    private fun setupNoDataPaint() {
        if (noDataPaint == null) {
            noDataPaint = Paint()
            noDataPaint!!.color = noDataColor
            noDataPaint!!.strokeWidth = MiscExtensionUtils.dp2px(3).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // When noData is true, super.onDraw is skipped, so the text is not drawn; the background
        // is drawn separately by View.draw and still appears.
        if (noData) {
            canvas?.apply {
                drawNoData(this)
            }
        } else {
            super.onDraw(canvas)
        }
    }
}
