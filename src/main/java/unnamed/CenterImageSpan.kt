package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * A drawable resource (or a bitmap) drawn in place of the spanned text, centred on the text line (barrage
 * icons and emoji).
 */
class CenterImageSpan : ImageSpan {

    constructor(context: Context, resourceId: Int) : super(context, resourceId)

    /**
     * A null bitmap draws nothing (an empty drawable).
     */
    constructor(context: Context, bitmap: Bitmap?) : super(context, bitmap)

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        val fm = paint.fontMetricsInt
        // Centre of the text between ascent and descent, relative to the baseline y.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
