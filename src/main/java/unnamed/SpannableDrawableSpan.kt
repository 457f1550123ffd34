package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * A bitmap drawn in place of the spanned text, centred on the text line, with optional gaps (px)
 * before and after it.
 */
class SpannableDrawableSpan(
    context: Context,
    bitmap: Bitmap,
    private val marginLeft: Int?,
    private val marginRight: Int?,
) : ImageSpan(context, bitmap) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            // Keeps the line at least as tall as the text, growing it evenly for a taller image.
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            val half = (rect.height() - fontHeight) / 2
            fm.ascent = fontFm.ascent - maxOf(half, 0)
            fm.descent = fontFm.descent + maxOf(half, 0)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return (marginLeft ?: 0) + rect.right + (marginRight ?: 0)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        val fm = paint.fontMetricsInt
        // Centre of the text between ascent and descent, relative to the baseline y.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.translate(x + (marginLeft ?: 0), transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
