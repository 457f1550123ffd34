/*
 * Reports whether a view is attached to a window. It uses the platform property on KitKat and
 * later, and a non-null window token on older versions.
 */
package unnamed

import android.os.Build
import android.view.View

@Suppress("NOTHING_TO_INLINE")
internal inline fun View.isAttachedToWindowCompat(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        isAttachedToWindow
    } else {
        windowToken != null
    }
}
