/*
 * Holds one mutable bitmap pixel configuration, defaulting to ARGB_8888.
 */
package unnamed

import android.graphics.Bitmap

class ImageConfigHolder(var rgb: Bitmap.Config = Bitmap.Config.ARGB_8888)
