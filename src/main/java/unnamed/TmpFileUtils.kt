/*
 * Builds a path under the app cache directory with a random UUID name.
 */
package unnamed

import android.content.Context

import java.io.File
import java.util.UUID

object TmpFileUtils {

    fun createTmpFile(context: Context): File {
        val name = UUID.randomUUID().toString()
        return File(context.cacheDir, name)
    }
}
