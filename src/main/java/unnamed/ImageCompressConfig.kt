package unnamed

import android.graphics.Bitmap

/**
 * quality outside 0..100 is rejected by Bitmap.compress.
 */
class ImageCompressConfig(
    /**
     * The compress quality [0 , 100]
     */
    var quality: Int = 80,
    /**
     * The compress format
     */
    var mCompressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    /**
     * The max quality kb
     */
    var maxQualityKb: Int = 0,
    var decreaseQuality: Int = 10,
)
