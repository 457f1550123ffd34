package unnamed

import android.content.Context

/**
 * Creates the app's external files and cache directories, which later writers expect to exist.
 */
class StorageInitTask(private val context: Context) : LaterTask() {
    override fun run() {
        context.getExternalFilesDir(null)
        context.externalCacheDir
    }
}
