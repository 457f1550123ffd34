/*
 * Pairs an account id with its total number of likes.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class UpvoteItem(
    val accountId: String, val likedTotal: Int,
)
