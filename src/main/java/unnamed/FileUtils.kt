package unnamed

import android.os.Build
import android.os.Environment
import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.InputStream

/**
 * The receiver is a file path. Only missing parent directories are created, never the file.
 */
fun String.checkDirs() {
    val file = File(this)
    val parentFile = file.parentFile
    if (!parentFile.exists()) {
        parentFile.mkdirs()
    }
}

@Suppress("BlockingMethodInNonBlockingContext")
fun InputStream.getOrientationDegrees() = runCatching {
    use { ExifInterface(it).rotationDegrees }
}.getOrDefault(0)

/**
 * True only on API 29.
 */
fun isExternalStorageLegacy(): Boolean {
    return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
            && Environment.isExternalStorageLegacy()
}
