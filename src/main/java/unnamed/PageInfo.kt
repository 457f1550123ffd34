/*
 * Holds a page's background URL plus an optional status font color and optional status background
 * URLs.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class PageInfo(
    val backgroundUrl: String,
    val statusFontColor: String?,
    val statusBackgroundUrls: ArrayList<String>?
)
