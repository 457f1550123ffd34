package unnamed

import android.os.Environment

/**
 * Shared storage directories that new media files are created in.
 */
object MediaDirectory {
    @JvmField
    val DCIM: String = Environment.DIRECTORY_DCIM
}
