/*
 * Holds one account's practice record for a training plan (counts, timing, like state) and builds
 * the avatar thumbnail URL and a like-count label.
 */
package com.sysato.taurus.ui.main.datasource.entity

import com.sysato.taurus_common.utils.NetImageUrlUtil
import java.io.Serializable

/**
 * Serializable so it can be passed whole; relationship defaults to an empty Serializable
 * object.
 */
data class PlanPracticedListEntity(
    val accountId: String = "",
    val accountName: String = "",
    val accountRoles: List<String> = emptyList(),
    val avatarUrl: String = "",
    val completedCourseCount: Int = 0,
    val completedPlanCount: Int = 0,
    val courseCount: Int = 0,
    var currentUserLiked: Boolean = false,
    val endTime: Long = 0,
    val hasCompletedPlan: Boolean = false,
    val joinCount: Int = 0,
    var likedCount: Int = 0,//点赞数
    val planId: Long = 0,
    val relationship: Any = object : Serializable {},
    val trainingMillis: Int = 0//训练时长，单位:毫秒
) : Serializable {
    // Passes the stored avatarUrl to NetImageUrlUtil; the nullable return type means callers must
    // handle null.
    fun avatarThumb(): String? {
        return NetImageUrlUtil.getAvatarThumbUrl(avatarUrl)
    }

    //点赞数为0时返回空白,超过9999时显示"1w+"
    fun getLikeCount(): String {
        // The over-9999 branch is checked first, so 10000 gives "1w+", 0 gives an empty string and
        // 250 gives "250".
        return when {
            likedCount > 9999 -> "1w+"
            likedCount == 0 -> ""
            else -> likedCount.toString()
        }
    }
}
