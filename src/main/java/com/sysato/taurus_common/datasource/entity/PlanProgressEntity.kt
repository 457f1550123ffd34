/*
 * Holds a plan's progress summary, with per-week data in planWeekDTOs, and turns its counts,
 * calories and duration into strings for display.
 */
package com.sysato.taurus_common.datasource.entity

import unnamed.DateFormatter
import java.io.Serializable

data class PlanProgressEntity(
    val completed: Boolean,
    val completedCourseCount: Int = 0,
    val courseCount: Int = 0,
    val encouragement: String? = null,
    val endTime: Long? = null,
    val name: String? = null,
    val supplementTraining: Boolean,
    val totalCalories: Int = 0,
    val totalDuration: Long = 0L,
    val userAvatar: String? = null,
    val userName: String? = null,
    val userPlanStatus: String? = null,
    val courses: List<Courses>? = null,
    val planWeekDTOs: List<PlanWeekDTOs>? = null
) : Serializable {
    /**
     * True only when the float ratio is exactly 1, e.g. 5 of 5; 6 of 5 gives 1.2, and a zero
     * courseCount gives NaN or infinity, so false.
     */
    fun checkCompletePercent(): Boolean {
        return (completedCourseCount / courseCount.toFloat()).compareTo(1f) == 0
    }

    fun getCompleteCourseStr(): String {
        return completedCourseCount.toString()
    }

    fun getTotalCaloriesStr(): String {
        return totalCalories.toString()
    }

    fun getTotalTrainMinute(): String {
        return DateFormatter.millis2Minute(totalDuration).toString()
    }

    /**
     * Falls back to the literal text "userAvatar" when no avatar is set.
     */
    fun reGetUserAvatar(): String? {
        return if (userAvatar.isNullOrEmpty()) "userAvatar" else userAvatar
    }
}
