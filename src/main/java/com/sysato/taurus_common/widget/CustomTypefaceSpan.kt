/*
 * Span that applies one fixed Typeface to both the measuring and the drawing paint, so measured
 * width matches what is drawn.
 */
package com.sysato.taurus_common.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

//自定义Typeface
class CustomTypefaceSpan(private val type: Typeface, family: String = "") : TypefaceSpan(family) {

    private fun applyCustomTypeFace(paint: Paint, typeface: Typeface) {
        // If the paint has no typeface, its old style counts as normal.
        val oldStyle: Int = paint.typeface?.style ?: Typeface.NORMAL

        val newStyle: Int = typeface.style

        // Styles the old paint had but the new typeface lacks are faked: BOLD_ITALIC over a NORMAL
        // typeface gives fake 3, so both fake bold and a -0.25 skew are applied.
        var fake = oldStyle and newStyle.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, type)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, type)
    }

}
