package unnamed

import android.net.Uri

/**
 * Maps each deleted Uri to the count of rows its delete removed; defaults to an empty map.
 */
data class MediaDeleteResult(
    val deletedUris: Map<Uri, Int> = hashMapOf(),
)
