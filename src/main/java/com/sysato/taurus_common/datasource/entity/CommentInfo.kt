/*
 * Holds one comment as a mutable serializable bean filled field by field, with derived getters for
 * a thumbnail avatar and a topic flag. handleDynamicContent appends each mention item's text to
 * the caller's builder and returns the character ranges of linkable items, so the caller can
 * attach spans later.
 */
package com.sysato.taurus_common.datasource.entity

import android.text.SpannableStringBuilder

import com.sysato.taurus_common.utils.NetImageUrlUtil
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class CommentInfo : Serializable {
    var avatarUrl: String? = null
    var comment: String? = null
    var commentId: String? = null
    var commentTime: String? = null
    var currentLevelResources: CurrentLevelResources? = null
    var displayTime: String? = null
    var accountId: String? = null
    var username: String? = null
    var isCoach: Boolean = false
    var isDelete: Boolean = false
    var roles: List<String>? = null
    var likedCount: Int = 0
    var repliedCount: Int = 0

    /**
     * Gson accepts either JSON key for this field.
     */
    @SerializedName(value = "clubMemberInfoDTO", alternate = ["clubMemberInfo"])
    var clubMemberInfoDTO: ClubMemberInfo? = null
    var mediaResources: List<MediaInfo>? = null
    var items: List<AtUserItem>? = null
    var topic: String? = null
    var shareContent: String? = null
    var deleted: Boolean = false
    var isLike = false
    var location: String = ""

    val thumbAvatar: String?
        get() = NetImageUrlUtil.getAvatarThumbUrl(avatarUrl)

    val isTopic: Boolean
        get() = topic != null

    data class CurrentLevelResources(
        val numberImg: String? = null,
    ) : Serializable

    data class DynamicJumpRouteData(
        val startIndex: Int = 0,
        val endIndex: Int = 0,
        val jumpUrl: String? = null
    ) : Serializable

    fun handleDynamicContent(mSpannableStringBuilder: SpannableStringBuilder): List<DynamicInfo.DynamicJumpRouteData> {
        val list = mutableListOf<DynamicInfo.DynamicJumpRouteData>()
        var length = mSpannableStringBuilder.length
        items?.forEach {
            mSpannableStringBuilder.append(it.text)
            // Items with no jump url are still appended but get no range, unless they are at-all
            // mentions.
            if (!it.jumpUrl.isNullOrEmpty() || it.type == AtUserItem.TYPE_AT_ALL) {
                list.add(
                    DynamicInfo.DynamicJumpRouteData(
                        length, mSpannableStringBuilder.length,
                        it.jumpUrl, it.accountId, it.type, it.text
                    )
                )
            }
            length = mSpannableStringBuilder.length
        }
        // The trailing space is appended even when items is null.
        mSpannableStringBuilder.append(" ")
        return list
    }
}
