/*
 * Sets one or all four margins of a view to a float size rounded by pixelsToDimensionPixelSize.
 * Each setter does nothing unless the view has MarginLayoutParams, and it reassigns layoutParams
 * after editing so the view lays out again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

fun setLayoutMargin(view: View, unit: Float) {
    view.layoutParams?.let {
        if (it is ViewGroup.MarginLayoutParams) {
            val margin = pixelsToDimensionPixelSize(unit)
            it.setMargins(margin, margin, margin, margin)
            view.layoutParams = it
        }
    }
}

fun setLayoutMarginRight(view: View, unit: Float) {
    view.layoutParams?.let {
        if (it is ViewGroup.MarginLayoutParams) {
            val margin = pixelsToDimensionPixelSize(unit)
            // setMargins replaces all four sides, so the current left, top and bottom are passed
            // back in unchanged.
            it.setMargins(it.leftMargin, it.topMargin, margin, it.bottomMargin)
            view.layoutParams = it
        }
    }
}
fun setLayoutMarginBottom(view: View, unit: Float) {
    view.layoutParams?.let {
        if (it is ViewGroup.MarginLayoutParams) {
            val margin = pixelsToDimensionPixelSize(unit)
            it.setMargins(it.leftMargin, it.topMargin, it.rightMargin, margin)
            view.layoutParams = it
        }
    }
}

fun setLayoutMarginLeft(view: View, unit: Float) {
    view.layoutParams?.let {
        if (it is ViewGroup.MarginLayoutParams) {
            val margin = pixelsToDimensionPixelSize(unit)
            it.setMargins(margin, it.topMargin, it.rightMargin, it.bottomMargin)
            view.layoutParams = it
        }
    }
}

fun setLayoutMarginTop(view: View, unit: Float) {
    view.layoutParams?.let {
        if (it is ViewGroup.MarginLayoutParams) {
            val margin = pixelsToDimensionPixelSize(unit)
            it.setMargins(it.leftMargin, margin, it.rightMargin, it.bottomMargin)
            view.layoutParams = it
        }
    }
}

fun pixelsToDimensionPixelSize(pixels: Float): Int {
    // Rounds half away from zero: toInt truncates toward zero after the shift, so 2.5 gives 3,
    // -2.5 gives -3 and 1.4 gives 1.
    val ret = (if (pixels >= 0) pixels + 0.5f else pixels - 0.5f).toInt()
    // Negatives between -0.5 and 0 also land here, e.g. -0.3 becomes
    // -1 instead of 0.
    return if (ret == 0) { // 如果算出是0
        // A nonzero size that rounds to 0 keeps one unit with its sign, so 0.3 gives 1 and the
        // margin does not vanish.
        when {
            pixels == 0.0f -> 0 // pixel本身是0
            pixels > 0 -> 1
            else -> -1
        }
    } else ret
}
