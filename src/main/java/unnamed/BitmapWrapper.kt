/*
 * Pairs a bitmap with its rotation degree and flip option.
 */
package unnamed

import android.graphics.Bitmap

data class BitmapWrapper(
    val bitmap: Bitmap,
    val degree: Int,
    val flipOption: FlipOption
)
