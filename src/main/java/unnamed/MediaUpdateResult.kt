/*
 * Holds a map from Uri to Int for updated items, empty by default.
 */
package unnamed

import android.net.Uri

data class MediaUpdateResult(
    val updatedUris: Map<Uri, Int> = hashMapOf(),
)
