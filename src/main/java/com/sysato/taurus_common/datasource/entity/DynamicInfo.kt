/*
 * Holds one feed post as received data and turns its raw fields into display values: count labels,
 * visibility flags, drawables, follow and like action codes, and thumbnail URLs. Getters read the
 * mutable fields (followStatus, isLike, roles, medias, entityInfo) when they are called, so they
 * reflect whatever was last assigned. Labels and drawables are resolved through AppContext.context
 * and ResourceHelper, which must be usable at call time. handleDynamicContent appends item texts
 * to a caller's builder and records the spans of linkable items. The nested data classes model the
 * attached course, plan, group or schedule, and the EntityInfo constants choose which branch
 * applies.
 */
package com.sysato.taurus_common.datasource.entity

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_common.R
import com.sysato.taurus_common.utils.NetImageUrlUtil
import unnamed.AppContext
import unnamed.ResourceHelper
import java.io.Serializable

/**
 * Every nested type is also Serializable, so a whole post, including its attached entity, media
 * and items, can be passed through Java serialization.
 */
class DynamicInfo : Serializable {
    var id: Long = 0L
    var accountId: Long = 0L
    var type: String? = null
    var username: String? = null
    var avatarUrl: String? = null
    var userDeleted: Boolean = false
    var roles: List<String>? = null
    var currentLevelResources: CurrentLevelResources? = null
    var displayTime: String? = null
    var likes: Long = 0L
    var heat: Long = 0L
    var comments: Long = 0L
    var shareContent: String? = null
    var followStatus: String? = null
    var isPlanCreator: Boolean = false
    var items: List<Item>? = null
    var entityInfo: EntityInfo? = null
    var topicInfo: List<TopicInfo>? = null
    var commentList: List<CommentInfo>? = null
    var followInfo: FollowInfo? = null
    var medias: List<Media>? = null
    var isLike: Boolean = false
    var clubMemberInfo: ClubMemberInfo? = null
    /**
     * The follow getters compare followStatus against these values; any other value, including
     * null, falls to their default branches.
     */
    val followStatusNoFollow: String = "NON_FOLLOW"
    val followStatusFollowed: String = "FOLLOWED"
    val followStatusMutualFollow: String = "MUTUAL_FOLLOW"
    val followStatusFans: String = "FANS"
    var location: String = ""

    companion object {
        /**
         * getCommentsCount compares type with this to choose between the reply label and the
         * comment label.
         */
        private const val COMMENT: String = "COMMENT"
        private const val OFFICIAL_DYNAMIC: String = "OFFICIAL_DYNAMIC"
        private const val COACH_DYNAMIC: String = "COACH_DYNAMIC"
    }

    /**
     * Dispatches on entityInfo.entityType. Only CONTENT and LIVE_SERIES invoke a callback, and
     * either callback may be omitted; a null entityInfo or any other type does nothing.
     */
    fun courseType(
        onContent: ((EntityInfo) -> Unit)? = null,
        onLiveSeries: ((EntityInfo) -> Unit)? = null
    ) {
        entityInfo?.let {
            when (it.entityType) {
                EntityInfo.content -> {
                    onContent?.invoke(it)
                }
                EntityInfo.liveSeries -> {
                    onLiveSeries?.invoke(it)
                }
            }
        }
    }

    /**
     * Returns false when entityInfo is null.
     */
    fun isSeriesLiveCourse(): Boolean {
        entityInfo?.let {
            return (it.entityType == EntityInfo.liveSeries)
        } ?: kotlin.run {
            return false
        }
    }

    /**
     * The thresholds give 10000 -> "1w+" and 9999 -> "9999"; zero or a negative count returns the
     * fixed placeholder string instead of a number.
     */
    fun getLikeCount(): String {
        return when {
            likes > 9999 -> {
                "1w+"
            }
            likes <= 0 -> {
                "\u8D5E"
            }
            else -> {
                "$likes"
            }
        }
    }

    /**
     * A count of exactly zero returns a localized label, so a negative count falls through to the
     * else branch and is shown as is (-3 -> "-3).
     */
    fun getCommentsCount(): String {
        return when {
            comments == 0L -> {
                if (type == COMMENT) {
                    AppContext.context.getString(R.string.reply)
                } else {
                    AppContext.context.getString(R.string.comment)
                }
            }
            comments > 9999 -> {
                "1w+"
            }
            else -> {
                "$comments"
            }
        }
    }

    fun getFollowBtnVisible(): Int {
        // LoginManager supplies the id as a nullable String, so the Long is compared as text (42L
        // -> "42"). The button is hidden for the viewer's own post and for FOLLOWED or
        // MUTUAL_FOLLOW.
        val accountId = LoginManager.getInstance().getAccountId()
        return if ((accountId != null && accountId == this.accountId.toString()) || followStatus == followStatusFollowed || followStatus == followStatusMutualFollow) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * A null or unrecognized followStatus also yields "CANCEL".
     */
    fun getFollowEvent(): String {
        if (followStatusNoFollow == followStatus || followStatusFans == followStatus) {
            return "FOLLOW"
        }
        return "CANCEL"
    }

    fun getCourseContentVisible(): Int {
        if (entityInfo == null) {
            return View.GONE
        }
        return View.VISIBLE
    }

    /**
     * The loop never breaks, so the whole list is scanned; it is true if any role is COACH or
     * OFFICIAL.
     */
    fun isCoach(): Boolean {
        roles?.let {
            var tmp: Boolean = false
            for (role in it) {
                if ("COACH" == role) {
                    tmp = true
                }
                if ("OFFICIAL" == role) {
                    tmp = true
                }
            }
            return tmp
        }
        return false
    }

    /**
     * The first COACH or OFFICIAL role in list order decides the tag, so ["OFFICIAL", "COACH"]
     * gives the official icon; other roles are skipped.
     */
    fun getCoachIcon(): Drawable? {
        roles?.let {
            if (it.isEmpty()) return null
            for (role in it) {
                if ("COACH" == role) {
                    return ContextCompat.getDrawable(AppContext.context, R.mipmap.icon_coach_tag)
                } else if ("OFFICIAL" == role) {
                    return ContextCompat.getDrawable(AppContext.context, R.mipmap.icon_official_tag)
                } else {
                    continue
                }
            }
        }
        return null
    }

    /**
     * Small icon pair; getLikeResBig chooses the same way from larger assets.
     */
    fun getLikeRes(): Drawable? {
        if (isLike) {
            return ContextCompat.getDrawable(AppContext.context, R.mipmap.icon_like_sel)
        } else {
            return ContextCompat.getDrawable(AppContext.context, R.mipmap.icon_like_16_777777)
        }
    }

    fun getLikeResBig(): Drawable? {
        if (isLike) {
            return ContextCompat.getDrawable(AppContext.context, R.mipmap.icon_like_red_big)
        } else {
            return ContextCompat.getDrawable(AppContext.context, R.mipmap.icon_like_gray_big)
        }
    }

    /**
     * Returns the action that toggles the current state.
     */
    fun likeEvent(): String {
        if (isLike) {
            return "CANCEL"
        } else {
            return "LIKE"
        }
    }

    /**
     * Returns null when the user is deleted, when roles is null or empty, or when COACH or
     * OFFICIAL comes before the first USER. ["USER", "COACH"] still returns numberImg because the
     * loop stops at USER.
     */
    fun getUserLevelStr(): String? {
        var str: String? = null
        roles?.let {
            if (it.isNotEmpty() && !userDeleted) {
                for (role in it) {
                    if ("COACH".equals(role)) {
                        return null
                    } else if ("OFFICIAL".equals(role)) {
                        return null
                    } else if ("USER".equals(role)) {
                        str = currentLevelResources?.numberImg
                        break
                    } else {
                        continue
                    }
                }
            }
        }
        return str
    }


    /**
     * The first role only; null for a null or empty list.
     */
    fun getPublishRole(): String? {
        roles?.let {
            return it.firstOrNull()
        }
        return null
    }

    /**
     * Walks medias in order and returns the first usable cover: an IMAGE with a non-empty url, or
     * a VIDEO with a non-empty overview. The thumbnail URL is preferred and the raw value is used
     * if it is null; other media types are skipped.
     */
    fun getImageUrl(): String? {
        medias?.let {
            for (mediaInfo in it) {
                if (mediaInfo.type == image) {
                    if (mediaInfo.url.isNullOrEmpty()) {
                        continue
                    }
                    if (mediaInfo.getThumbUrl() != null) {
                        return mediaInfo.getThumbUrl()
                    }
                    return mediaInfo.url
                }
                if (mediaInfo.type == video) {
                    if (mediaInfo.overview.isNullOrEmpty()) {
                        continue
                    }
                    if (mediaInfo.getOverviewUrl() != null) {
                        return mediaInfo.getOverviewUrl()
                    }
                    return mediaInfo.overview
                }
            }
        }
        return null
    }

    fun getThumbAvatar(): String? {
        return NetImageUrlUtil.getAvatarThumbUrl(avatarUrl)
    }


    /**
     * Maps the four known statuses to fixed labels; null or any other value gives an empty string.
     */
    fun getFollowStatusString(): String {
        if (followStatusNoFollow == followStatus) {
            return "\u5173\u6CE8"
        } else if (followStatusFollowed == followStatus) {
            return "\u5DF2\u5173\u6CE8"
        } else if (followStatusMutualFollow == followStatus) {
            return "\u4E92\u76F8\u5173\u6CE8"
        } else if (followStatusFans == followStatus) {
            return "\u56DE\u5173"
        }
        return ""
    }

    /**
     * True for the same statuses that hide the follow button in getFollowBtnVisible.
     */
    fun isFoucs(): Boolean {
        if (followStatusFollowed == followStatus || followStatusMutualFollow == followStatus) {
            return true
        }
        return false
    }

    fun handleDynamicContent(mSpannableStringBuilder: SpannableStringBuilder): List<DynamicJumpRouteData> {
        var beginIndex: Int = 0
        var endIndex: Int = 0
        var jumpRouteList = arrayListOf<DynamicJumpRouteData>()
        this.items?.let { itemList ->
            for (item in itemList) {
                item.text?.let { content ->
                    mSpannableStringBuilder.append(content)
                    if (!item.jumpUrl.isNullOrEmpty()) {
                        endIndex = mSpannableStringBuilder.length
                        jumpRouteList.add(
                            DynamicJumpRouteData(
                                beginIndex,
                                endIndex,
                                item.jumpUrl,
                                item.accountId,
                                item.type,
                                item.text
                            )
                        )
                    }
                    beginIndex = mSpannableStringBuilder.length
                }
            }
        }
        return jumpRouteList
    }

    /**
     * The LIVE_SERIES branch is empty and falls through to return null. Every other type,
     * including a null entityType, returns the id as text.
     */
    fun getContentId(): String? {
        entityInfo?.let {
            when (it.entityType) {
                EntityInfo.content -> {
                    return it.entityId.toString()
                }
                EntityInfo.liveSeries -> {
                }
                else -> {
                    return it.entityId.toString()
                }
            }
        }
        return null
    }

    /**
     * Compared against Media.type by getImageUrl and multiImgStrLog.
     */
    val video = "VIDEO"
    val image = "IMAGE"
    /**
     * Counts only IMAGE media with a non-empty url. It returns null for none, "single" for one and
     * "many" for two or more, so videos do not count.
     */
    fun multiImgStrLog(): String? {
        val mediaImgs = ArrayList<String>()
        if (!medias.isNullOrEmpty()) {
            for (media in medias!!) {
                if (image == media.type) {
                    if (!media.url.isNullOrEmpty()) mediaImgs.add(media.url!!)
                }
            }
        }
        return if (mediaImgs.isEmpty()) null else if (mediaImgs.size > 1) "many" else "single"
    }

    /**
     * One attached item whose entityType, matched against the constants below, determines which of
     * the optional info objects is relevant.
     */
    data class EntityInfo(
        var entityId: Long = 0L,
        var name: String? = null,
        var entityType: String? = null,
        var overviews: List<String>? = null,
        var detailOverviews: List<String>? = null,
        var categoryCodes: List<String>? = null,
        var entityTime: Long = 0L,
        var entityStatus: String? = null,
        var serverTime: Long? = null,
        var groupInfo: GroupInfo? = null,
        var planInfo: PlanInfo? = null,
        var prospectusInfo: ProspectusInfo? = null,
        var contentScheduleInfo: ContentScheduleInfo? = null,
    ) : Serializable {
        companion object {
            const val content = "CONTENT"
            const val workout = "WORKOUT_GROUP"
            const val liveSeries = "LIVE_SERIES"
            const val plan = "PLAN"
            const val plan_feedback = "PLAN_FEEDBACK"
            const val prospectus = "PROSPECTUS"

            const val CONTENT_SCHEDULE = "CONTENT_SCHEDULE"
            const val CONTENT_SCHEDULE_RHYTHM = "CONTENT_SCHEDULE_RHYTHM"
        }
    }

    /**
     * A topic tag on the post; extraData carries its link.
     */
    data class TopicInfo(
        var id: Long = 0L,
        var name: String? = null,
        var extraData: ExtraData? = null
    ) : Serializable


    data class ExtraData(
        var linkUrl: String?,
    ) : Serializable

    data class FollowInfo(
        var followCount: Int = 0,
        var followAvatarsUrl: List<String>? = null
    ) : Serializable

    /**
     * One fragment of the post text, consumed in order by handleDynamicContent; a non-empty
     * jumpUrl makes it a tappable span.
     */
    data class Item(
        var jumpUrl: String? = null,
        var text: String? = null,
        var type: String? = null,
        var accountId: Long? = null
    ) : Serializable

    /**
     * height is stored in the high field. url is used for images and overview for video covers.
     */
    data class Media(
        var url: String? = null,
        var type: String? = null,
        var high: Long? = null,
        var width: Long? = null,
        var overview: String? = null
    ) : Serializable {

        // Wide media (width / height >= 2.174) uses the horizontal thumbnail
        fun getOverviewUrl(): String? {
            // The ratio is computed in floats. 1000x400 gives 2.5 and uses the horizontal
            // thumbnail, while 1000x500 gives 2.0 and uses the community thumbnail. If either
            // dimension is missing, the community thumbnail is used.
            if (high != null && width != null
                && ((width!!.toFloat() / high!!.toFloat()) >= 2.174f)
            ) {
                return NetImageUrlUtil.getHorizontalThumbUrl(overview)
            }
            return NetImageUrlUtil.getCommunityThumbUrl(overview)
        }

        /**
         * Same ratio rule as getOverviewUrl, applied to url instead of overview.
         */
        fun getThumbUrl(): String? {
            if (high != null && width != null
                && ((width!!.toFloat() / high!!.toFloat()) >= 2.174f)
            ) {
                return NetImageUrlUtil.getHorizontalThumbUrl(url)
            }
            return NetImageUrlUtil.getCommunityThumbUrl(url)
        }
    }

    /**
     * startIndex is inclusive and endIndex exclusive, both offsets into the builder filled by
     * handleDynamicContent; the item fields are copied so a click handler can route without the
     * original Item.
     */
    data class DynamicJumpRouteData(
        val startIndex: Int = 0,
        val endIndex: Int = 0,
        val jumpUrl: String? = null,
        var accountId: Long? = null,
        var type: String? = null,
        var text: String? = null
    ) : Serializable

    data class GroupInfo(
        val groupId: Long = 0L,
        val groupName: String = "",
        val backgroundUrl: String = "",
        val latestJoinAvatar: List<String>? = null,
        val groupAvatar: String = "",
        val memberCount: Int = 0
    ) : Serializable

    data class PlanInfo(
        val planId: Long? = null,
        val planName: String? = null,
        val images: List<Image>? = null,
        val joinedCount: Long? = null,
        val latestJoinedAvatar: List<String>? = null,
        val completePlanTimes: Int = 0,
        val planDay: Int? = null,
        val planCreatorId: String? = null,
        val planType: PlanType? = null
    ) : Serializable {
        /**
         * Returns the first image's url, which may itself be null; an absent or empty list gives
         * null.
         */
        fun getFirstUrl(): String? {
            if (images != null && images.isNotEmpty()) {
                return images[0].url
            }
            return null
        }

        data class Image(
            val apply: String? = null,
            val ratio: String? = null,
            val url: String? = null
        ) : Serializable
    }

    // 报名
    data class ProspectusInfo(
        val prospectusId: Long? = null,
        val prospectusName: String? = null,
        val joinedCount: Long? = null,
        val latestJoinedAvatar: List<String>? = null,
        val status: String? = null
    ) : Serializable {
        data class Image(
            val apply: String? = null,
            val ratio: String? = null,
            val url: String? = null
        ) : Serializable
    }

    /**
     * Schedule attachment; status drives the label from getReservedTip.
     */
    data class ContentScheduleInfo(
        val scheduleId: String? = null,
        val scheduleName: String? = null,
        val joinedCount: Int = 0,
        val latestJoinedAvatar: List<String>? = null,
        val status: RoomStatus? = null,
        val expectStartTime: Long = 0L,
        val nearlyEndTime: Long = 0L,
        val overview: String? = null,
    ) : Serializable {
        /**
         * CREATED and STARTED share the in-progress label, END gets the practiced label, and null
         * or any other status falls back to the subscribed label.
         */
        fun getReservedTip(): String {
            val label = when (status) {
                RoomStatus.CREATED, RoomStatus.STARTED -> {
                    R.string.main_working_out
                }
                RoomStatus.END -> {
                    R.string.main_has_been_practiced
                }
                else -> {
                    R.string.have_subscribe
                }
            }
            return ResourceHelper.getString(label)
        }
    }

    /**
     * Only used by getUserLevelStr, which returns numberImg for users with the USER role.
     */
    data class CurrentLevelResources(
        var numberImg: String? = null
    ) : Serializable
}
