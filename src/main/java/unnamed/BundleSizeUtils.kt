/*
 * Forwards Size and SizeF values into a Bundle under a given key through static helpers that Java
 * code can call.
 */
package unnamed

import android.os.Bundle
import android.util.Size
import android.util.SizeF

internal object BundleSizeUtils {
    @JvmStatic
    fun putSize(bundle: Bundle, key: String, size: Size?) {
        bundle.putSize(key, size)
    }

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, sizeF: SizeF?) {
        bundle.putSizeF(key, sizeF)
    }
}
