/*
 * Serializable data model for one training course item, with nested value types for its
 * categories, movement images, membership and subscription, and the string constants its fields
 * are tested against. The query methods compare nullable string fields with those constants, so a
 * null field simply yields false. liveBg maps the first category code to a live-card drawable,
 * falling back to a default. Fields declared var, such as isFavorite, categories and
 * classroomType, can be changed after construction.
 */
package com.sysato.taurus.entity

import com.sysato.taurus_common.datasource.entity.ClubMemberInfo
import java.io.Serializable

/**
 * whiteBackgroundAvatar and subscribe have no default values, so every construction must supply
 * them, though subscribe may be null.
 */
data class TrainingContent(
    val isDisplayRank: Boolean = false,
    val contentType: String? = null,
    var secondaryType: String? = null,
    val status: String? = null,
    val activityProSummary: String? = null,
    val period: Long = 0,
    val ai: Boolean = false,
    val aiRank: Boolean = false,
    val calendarId: Int = 0,
    var categories: List<Categories>? = null,
    val coachCoverImageUrl: String? = null,
    val coachName: String? = null,
    val coachShortName: String? = null,
    val combinationMovementSource: String? = null,
    val imageUrl: String? = null,
    val previewBgImage: String? = null,
    val liveCourse: Boolean = false,
    val living: Boolean = false,
    val movementImageDTOList: List<MovementImageDTO>? = null,
    val shareImageUrl: String? = null,
    val skin: String? = null,
    val tags: List<String>? = null,
    val isExperienceContent: Boolean = false,
    val member: Member? = null,
    var isFavorite: Boolean = false,
    val seriesId: Long = 0,
    val playbackContentId: Long = 0,
    val whiteBackgroundAvatar: String,
    val subscribe: SubscribeInfo?,
    val intensity: Int = 0,
    var category: String? = null,
    var specificCategory: String? = null,
    var classroomType: String? = null,
    val clubMemberInfo: ClubMemberInfo? = null


) : Serializable {
    fun isCustomCourse(): Boolean {
        // Kotlin's == is null-safe, so a null combinationMovementSource returns false rather than
        // throwing.
        return CUSTOM == combinationMovementSource
    }

    fun isHealthMeasure(): Boolean {
        // Matches only the exact, case-sensitive string HEALTH_MEASURE; null or any other
        // classroom type returns false.
        return classroomType == ClassRoomType.HEALTH_MEASURE
    }

    fun isOnline(): Boolean {
        return ONLINE == status
    }

    fun isPocket(): Boolean {
        return "POCKET" == classroomType
    }

    fun liveBg(): Int {
        // Only the first category decides the background; for example, categories [HIIT, YOGA]
        // gives the strength card, while a null or empty list goes straight to the default.
        if (categories != null && categories!!.size > 0) {
            // This when has no else branch, so a null code or an unlisted code leaves the when and
            // reaches the default return.
            when (categories!![0].code) {
                YOGA, PILATES, PRE_POST_NATAL -> return R.drawable.main_ic_yoga_live_crad_empty
                BARRE, CARDIO_DANCE -> return R.drawable.main_ic_dance_live_crad_empty
                // these use the default background below
                POSTURE_CORRECTION, STRECHING -> {}
                STRENGTH_TRAINNING, HIIT, CHALLENGE -> return R.drawable.main_ic_strength_live_crad_empty
                COMBAT_TRAINNING -> return R.drawable.main_ic_combat_live_crad_empty
            }
        }
        // Default background for every case without a category-specific drawable.
        return R.mipmap.icon_card_live_darkblue_blue
    }

    data class Categories(
        val code: String? = null,
        val id: Int = 0,
        val name: String? = null
    ) :
        Serializable

    data class MovementImageDTO(
        val apply: String? = null,
        val ratio: String? = null,
        val storeId: Int = 0,
        val url: String? = null
    ) :
        Serializable

    data class Member(val isMember: Boolean = false) : Serializable

    /**
     * subscribeTrainingCount is nullable but defaults to 0 when not passed.
     */
    data class SubscribeInfo(
        val subscribeBizId: Long,
        val subscribeType: String,
        val subscribeName: String,
        val subscribeTrainingCount: Int? = 0
    ) :
        Serializable

    /**
     * Values that classroomType is compared against, as in isHealthMeasure.
     */
    object ClassRoomType {
        const val HEALTH_MEASURE = "HEALTH_MEASURE"
        const val POCKET = "POCKET"
        const val DOUBLE_DANCE = "DOUBLE_DANCE"
    }

    companion object {
        // combinationMovementSource
        private const val CUSTOM = "CUSTOM"
        private const val OFFICIAL = "OFFICIAL"

        // status
        private const val ONLINE = "ONLINE"

        // categories code
        private const val YOGA = "YOGA"
        private const val PILATES = "PILATES"
        private const val BARRE = "BARRE"
        private const val PRE_POST_NATAL = "PRE_POST_NATAL"
        private const val CARDIO_DANCE = "CARDIO_DANCE"
        private const val STRENGTH_TRAINNING = "STRENGTH_TRAINNING"
        private const val HIIT = "HIIT"
        private const val POSTURE_CORRECTION = "POSTURE_CORRECTION"
        private const val STRECHING = "STRECHING"
        private const val COMBAT_TRAINNING = "COMBAT_TRAINNING"
        private const val CHALLENGE = "CHALLENGE"
    }
}
