/*
 * Holds one leaderboard entry for a challenge or a course and derives display values from its raw
 * fields. These values are a capped like count, a liked or unliked icon, a medal for places 1 to
 * 3, a thumbnail avatar URL, and course and visibility flags. The drawable getters load resources
 * through AppContext.context on every call, so that context must be set before they are read.
 * rankField wraps this same instance in an ObservableField for data binding.
 */
package com.sysato.taurus.entity

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.sysato.taurus.R
import com.sysato.taurus_common.utils.NetImageUrlUtil
import java.io.Serializable
import unnamed.AppContext

class ChallengeRank : Serializable {
    @JvmField
    var accountId: String? = null
    @JvmField
    var avatar: String? = null // 照片地址
    var challengeId: Long = 0
    var challengeName: String? = null
    var rankName: String? = null
    var isTrainRoom: Boolean = false
    var repeat: Int = 0
    @JvmField
    var userName: String? = null
    var weight: Int = 0
    @JvmField
    var teammate: Boolean = false
    var isAnonymous: Boolean = false

    var result: String? = null // 成绩字符串
    var trainingRecordId: Long = 0
    var oneRepetitionMax: Double = 0.toDouble() // 一RM
    var unit: String? = null
    @JvmField
    var scoreUnit: String? = null
    @JvmField
    var score: Int = 0
    @JvmField
    var roles: List<String>? = null
    @JvmField
    var position: Int = 0 // 排名
    var liked: Boolean = false // 点赞
    @JvmField
    var likesCount: Long = 0 // 点赞数量
    @JvmField
    var username: String? = null
    var trainingTime: Long = 0
    /**
     * Defaults to the challenge type. isCourse compares it with the course type ignoring case, so
     * any other value counts as not a course.
     */
    var type: String = RANK_TYPE_CHALLENGE
    @JvmField
    var followed: Boolean = false
    var global: Boolean = false
    @JvmField
    var rankField = ObservableField<ChallengeRank>(this)

    constructor()
    @JvmField
    var isDim = false

    constructor(isDim: Boolean) {
        this.isDim = isDim
    }

    // 超过 9999 时显示为 "1w+"
    val likeCount: String
        get() = if (likesCount > 9999) "1w+" else likesCount.toString()
    /**
     * Picks the filled icon when liked is true and the outline icon otherwise.
     */
    val likeRes: Drawable?
        get() = ContextCompat.getDrawable(AppContext.context, if (liked) R.drawable.common_app_ic_liked else R.drawable.common_app_ic_like)

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getRankTag(): Drawable? {
        // Only positions 1, 2 and 3 get a medal. Position 4, 0 or a negative value returns null,
        // so no tag is shown.
        return when (position) {
            1 -> AppContext.context.getDrawable(R.drawable.train_group_rank_one)
            2 -> AppContext.context.getDrawable(R.drawable.train_group_rank_two)
            3 -> AppContext.context.getDrawable(R.drawable.train_group_rank_three)
            else -> null
        }
    }

    /**
     * Falls back to an empty string when the thumbnail helper returns null.
     */
    val thumbAvatar: String
        get() = NetImageUrlUtil.getAvatarThumbUrl(avatar) ?: ""
    val isCourse: Boolean
        get() = type.equals(RANK_TYPE_COURSE, ignoreCase = true)
    /**
     * False for train-room entries and true for all others.
     */
    val isVisiable: Boolean
        get() = !isTrainRoom

    companion object {
        const val ALL_TIME = "ALL_TIME"
        const val RANK_TYPE_COURSE = "COURSE"
        const val RANK_TYPE_CHALLENGE = "CHALLENGE"
    }
}
