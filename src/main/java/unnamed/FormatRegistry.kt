/*
 * Looks up MediaStreamHandler instances by their getType() key; findFormat returns null for
 * unregistered types.
 */
package unnamed

import android.util.SparseArray

object FormatRegistry {
    private val formats = SparseArray<MediaStreamHandler>()

    fun findFormat(formatIndex: Int): MediaStreamHandler? {
        return formats[formatIndex]
    }

    fun registerFormat(handler: MediaStreamHandler) {
        formats.append(handler.getType(), handler)
    }
}
