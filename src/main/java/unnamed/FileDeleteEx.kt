package unnamed

import java.io.File

/**
 * Deletes this file, or this directory with everything in it; false when anything stayed.
 */
fun File.deleteFile(): Boolean = deleteRecursively()
