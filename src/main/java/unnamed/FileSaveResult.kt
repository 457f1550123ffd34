/*
 * Holds the outcome of a file save, and every field defaults to null.
 */
package unnamed

import android.net.Uri
import java.io.File

data class FileSaveResult(
    val saveStatus: Boolean? = null,
    val savedFile: File? = null,
    val savedUri: Uri? = null,
    val savedSize: Long? = null,
    val saveError: String? = null,
)
