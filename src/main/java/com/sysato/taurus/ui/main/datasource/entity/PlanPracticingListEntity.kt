/*
 * Holds one participant's entry in a plan practicing list and turns its raw values into display
 * text: time since completion, a capped like count, the gap between plan days and scheduled days,
 * and status checks. The like, status and enable flags are var, so they can be changed on an
 * existing instance without copying it.
 */
package com.sysato.taurus.ui.main.datasource.entity

import com.sysato.taurus.R
import com.sysato.taurus_common.utils.NetImageUrlUtil
import unnamed.ResourceHelper
import java.io.Serializable
import kotlin.math.abs

data class PlanPracticingListEntity(
        val accountId: String = "",
        val accountName: String = "",
        val accountRoles: List<String> = emptyList(),
        val avatarUrl: String = "",
        val completedCourseCount: Int = 0,
        val completedTime: Long = 0,
        val courseCount: Int = 0,
        var currentUserLiked: Boolean = false,
        val joinCount: Int = 0,
        var likedCount: Int = 0,
        val planId: Long = 0,
        val relationship: String? = null,
        val userPlanId: Long = 0,
        val weight: Int = 0,
        var status: String = "",
        var likeEnabled: Boolean = false,
        var pokeEnabled: Boolean = false,
        val planDays: Int = 0,
        val completedDays: Int = 0,
        val progressingDay: Int = 0,
        val planScheduleDays: Int = 0
) : Serializable {

    fun avatarThumb(): String? = NetImageUrlUtil.getAvatarThumbUrl(avatarUrl)

    /**
     * A completedTime of 0 means there is nothing to show, so the result is empty. Under one hour
     * gives the just-now text. Otherwise whole hours come from integer division, so 7,500,000 ms
     * elapsed shows 2 hours. A completedTime in the future gives a negative difference, which also
     * shows just now.
     */
    fun getCompleteTime(): String {
        if (completedTime == 0L) {
            return ""
        }
        val differTime = System.currentTimeMillis() - completedTime
        // 3600000 ms = one hour
        return if(differTime < 3600000L) {
            ResourceHelper.getString(R.string.cm_just_now)
        } else {
            ResourceHelper.getString(R.string.cm_time_hours_ago, differTime / 3600000L)
        }
    }

    /**
     * Counts above 9999 all show the fixed "1w+" label. Zero returns empty text so no number
     * appears. Any other value, negative ones included, is shown as plain digits.
     */
    fun getLikeCount(): String {
        return when {
            likedCount > 9999 -> {
                "1w+"
            }
            likedCount == 0 -> {
                ""
            }
            else -> {
                likedCount.toString()
            }
        }
    }

    /**
     * The gap is absolute, so being ahead or behind gives the same text: planDays 10 with
     * planScheduleDays 7 gives 3. It returns null when the two are equal, so the caller can leave
     * the label out.
     */
    fun adjustDay(): String? {
        if(planDays != planScheduleDays) {
            return ResourceHelper.getString(R.string.plan_lag_amount_of_day, abs(planDays - planScheduleDays))
        }
        return null
    }

    /**
     * Each status check is an exact, case-sensitive match. An unknown status makes all four checks
     * false.
     */
    fun isProcessing(): Boolean {
        return status == "PROCESSING"
    }

    fun isPending(): Boolean {
        return status == "PENDING"
    }

    fun isCompleted(): Boolean {
        return status == "COMPLETED"
    }

    fun isRest(): Boolean {
        return status == "REST"
    }
}
