/*
 * TextView that centers its left compound drawable together with its text by shifting the canvas
 * before the normal draw.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DrawableCenterTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        /**
         * getCompoundDrawables获得一个数组，数组0,1,2,3对应着左,上，右，下 这4个位置的图片，如果没有就为null
         */
        val drawables = compoundDrawables
        val drawableLeft = drawables[0]
        if (drawableLeft != null) {
            // Shift the canvas so that the left drawable and the text are centered together.
            val textWidth = paint.measureText(text.trim().toString()).toInt()
            val drawablePadding = compoundDrawablePadding
            val drawableWidth = drawableLeft.intrinsicWidth
            // With width 300, text 100, drawable 24 and padding 8, the body is 132 and the shift
            // is 84 px; the text is trimmed before it is measured.
            val bodyWidth = textWidth + drawableWidth + drawablePadding

            // The canvas is saved only when it is translated, so the matching restore below runs
            // only in that case.
            canvas.save()
            canvas.translate((width - bodyWidth) / 2f, 0f)
        }
        super.onDraw(canvas)
        if (drawableLeft != null) {
            canvas.restore()
        }
    }
}
