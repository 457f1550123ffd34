/*
 * An ImageSpan that draws its bitmap centred vertically on the line's ascent-to-descent box
 * instead of sitting on the baseline. It draws nothing once the bitmap is null or recycled.
 */
package com.sysato.taurus.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import unnamed.isNotNull

/**
 * <p /> 自定义CenterImageSpan
 */
class CustomCenterImageSpan(context: Context, private val bitmap: Bitmap) :
    ImageSpan(context, bitmap) {
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (bitmap.isNotNull() && !bitmap.isRecycled) {
            val b = drawable
            val fm = paint.fontMetricsInt
            // Integer midpoint of the glyph box minus half the drawable height: y=100, ascent=-40,
            // descent=10 gives 170/2=85, and a 40px-tall drawable gives 85-20=65 as its top.
            val transY = (y + fm.descent + y + fm.ascent) / 2 - b.bounds.bottom / 2
            canvas.save()
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            canvas.restore()
        }
    }
}
