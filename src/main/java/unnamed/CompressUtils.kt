package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream

/**
 * Unpacks gzip-compressed data (as the rank server sends the score lists).
 */
object CompressUtils {
    /** The unpacked bytes, or null when the data is null or not valid gzip. */
    @JvmStatic
    fun uncompress(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.isEmpty()) return null
        return try {
            GZIPInputStream(bytes.inputStream()).use { input ->
                val out = ByteArrayOutputStream()
                input.copyTo(out)
                out.toByteArray()
            }
        } catch (e: IOException) {
            null
        }
    }
}
