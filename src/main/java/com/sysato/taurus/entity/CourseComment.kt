/*
 * Extends CommentInfo with the entity the comment belongs to, its replies and helpers for showing
 * likes. courseType picks a caller callback based on the entity type string. The like helpers read
 * the inherited likedCount and isLike to produce display text, an icon drawable and the event name
 * to send.
 */
package com.sysato.taurus.entity

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.CommentInfo
import java.io.Serializable
import unnamed.AppContext

class CourseComment: CommentInfo() {

    /**
     * courseType matches entity types against these strings; they are instance properties, not
     * constants.
     */
    val content = "CONTENT"
    val liveSeries = "LIVE_SERIES"

    var entityInfo: CommentEntityInfo? = null
        private set

    var subjective: Boolean = false

    var repliedInfoDTO: CommentInfo? = null

    data class CommentEntityInfo(
        var entityId: Long = 0,
        var entityName: String? = null,
        var entityType: String? = null
    ) : Serializable

    // Unknown entity types are handled like regular content
    fun courseType(
        onContent: ((CommentEntityInfo) -> Unit)? = null,
        onLiveSeries: ((CommentEntityInfo) -> Unit)? = null
    ) {
        // If there is no entity info, neither callback runs.
        val mEntityInfo = entityInfo ?: return

        when (mEntityInfo.entityType) {
            content -> {
                onContent?.invoke(mEntityInfo)
            }

            liveSeries -> {
                onLiveSeries?.invoke(mEntityInfo)
            }

            else -> {
                onContent?.invoke(mEntityInfo)
            }
        }
    }

    var subReplyList: MutableList<CourseComment>? = null

    fun getLikeCount(): String {
        // Counts above 9999 show as 1w+, so 12000 gives 1w+ while 9999 gives 9999.
        return if (likedCount > 9999) "1w+" else likedCount.toString()
    }

    fun getLikeRes(): Drawable? {
        val likeRes = if (isLike) R.drawable.ic_comment_like else R.drawable.ic_comment_unlike
        return ContextCompat.getDrawable(AppContext.context, likeRes)
    }

    fun likeEvent(): String {
        return if (isLike) "CANCEL" else "LIKE"
    }
}
