/*
 * Holds the Uris returned by a media query; null unless they are given.
 */
package unnamed

import android.net.Uri

data class MediaQueryResult(
    val queryResult:List<Uri>? = null
)
