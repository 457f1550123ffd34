package unnamed

import java.nio.charset.Charset

/**
 * The charset the AI data records are written in.
 */
object CharsetConstants {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
