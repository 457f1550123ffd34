package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws every digit of the span in a cell as wide as the widest digit, centred in its cell, so a
 * changing number keeps its width; other characters keep their own width.
 */
class MonospaceSpan : ReplacementSpan() {

    private fun cellWidth(paint: Paint): Float = DIGITS.maxOf { paint.measureText(it.toString()) }

    private fun charWidth(paint: Paint, ch: Char, cell: Float): Float =
        if (ch in DIGITS) cell else paint.measureText(ch.toString())

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        if (text == null) {
            return 0
        }
        val cell = cellWidth(paint)
        var width = 0f
        for (i in start until end) {
            width += charWidth(paint, text[i], cell)
        }
        return Math.ceil(width.toDouble()).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (text == null) {
            return
        }
        val cell = cellWidth(paint)
        var left = x
        for (i in start until end) {
            val ch = text[i].toString()
            val width = charWidth(paint, text[i], cell)
            canvas.drawText(ch, left + (width - paint.measureText(ch)) / 2, y.toFloat(), paint)
            left += width
        }
    }

    companion object {
        private const val DIGITS = "0123456789"
    }
}
