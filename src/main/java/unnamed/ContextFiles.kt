package unnamed

import android.content.Context
import java.io.File

/**
 * Provides generic Android Files access based on a given [Context].
 */
object ContextFiles {
    /**
     * Returns the directory of the given [Context] for files that are excluded
     * from the application backup.
     */
    fun getNoBackupFilesDir(context: Context): File {
        // Context.noBackupFilesDir needs API level 21 or higher.
        return context.noBackupFilesDir
    }
}
