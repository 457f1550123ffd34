/*
 * Resolves fileName inside a datastore subfolder of the application's files directory.
 */
package unnamed

import android.content.Context

import java.io.File

public fun Context.dataStoreFile(fileName: String): File =
    File(this.applicationContext.filesDir, "datastore/$fileName")
