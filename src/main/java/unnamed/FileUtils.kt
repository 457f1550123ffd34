package unnamed

import android.os.Build
import android.os.Environment
import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * The receiver is a file path. Only missing parent directories are created, never the file.
 */
fun String.checkDirs() {
    val file = File(this)
    val parentFile = file.parentFile
    if (parentFile != null && !parentFile.exists()) {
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

/**
 * Whole-file text and stream helpers for callers that name the file, e.g. FileUtils.readString(file).
 */
object FileUtils {

    @JvmStatic
    @Throws(IOException::class)
    fun readString(file: File): String = file.readText()

    /**
     * Writes content to path, replacing the file; missing parent directories are created.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun stringToFile(content: String, path: String) {
        val file = File(path)
        file.parentFile?.mkdirs()
        file.writeText(content)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)

    /**
     * Sorts by last modified time, oldest first when ascending.
     */
    @JvmStatic
    fun sortFileByModifyTime(files: MutableList<File>, ascending: Boolean) {
        if (ascending) files.sortBy { it.lastModified() } else files.sortByDescending { it.lastModified() }
    }
}
