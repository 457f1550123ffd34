/*
 * Result of a media store insert: status, optional URI, error.
 */
package unnamed

import android.net.Uri

data class MediaInsertResult(val mediaStoreStatus: Boolean = false, val uri: Uri? = null, val error: String? = null)
