/*
 * Holds one account's progress through a training plan, with fields mapped from JSON keys by Gson,
 * and two display strings derived from those fields through the app's string resources. Every
 * parameter has a default, so keys missing from the JSON keep those defaults.
 */
package com.sysato.virgo.training.serialized.complete

import androidx.annotation.Keep
import com.sysato.virgo.R
import com.google.gson.annotations.SerializedName
import unnamed.AppContext
import unnamed.PostDeserializable

/**
 * Keeps the class and its members through code shrinking so reflection-based Gson can still reach
 * them.
 */
@Keep
data class ProcessingStats(
        @SerializedName("accountId") var accountId: Long = 0L,
        @SerializedName("accountName") var accountName: String = "",
        @SerializedName("avatarUrl") var avatarUrl: String = "",
        @SerializedName("accountRoles") var accountRoles: List<String> = ArrayList(),
        @SerializedName("joinCount") var joinCount: Int = 0,
        @SerializedName("completedCourseCount") var completedCourseCount: Int = 0,
        @SerializedName("courseCount") var courseCount: Int = 0,
        @SerializedName("status") var status: String = "",
        @SerializedName("completedTime") var completedTime: Long = 0L,
        @SerializedName("relationship") var relationship: String = "",
        @SerializedName("likedCount") var likedCount: Int = 0,
        @SerializedName("currentUserLiked") var currentUserLiked: Boolean = false,
        @SerializedName("userPlanId") var userPlanId: Int = 0,
        @SerializedName("planId") var planId: Int = 0,
        @SerializedName("likeEnabled") var likeEnabled: Boolean = false,
        @SerializedName("pokeEnabled") var pokeEnabled: Boolean = false,
        @SerializedName("planDays") var planDays: Int = 0,
        @SerializedName("completedDays") var completedDays: Int = 0
) : PostDeserializable {

    /**
     * Recomputed on each read, passing completedDays and planDays to the format string as they
     * are.
     */
    val completedDayPercent: String
        get() = AppContext.context.getString(R.string.plan_training_complete_day_percent, completedDays, planDays)

    /**
     * Depends on the current clock, so repeated reads can change.
     */
    val completedTimeToHours: String
        get() {
            // Whole hours elapsed since completion
            val interval = (System.currentTimeMillis() - completedTime) / (1000 * 60 * 60).toLong()
            // Integer division truncates, so 5,400,000 ms since completion gives 1 hour; under an
            // hour or a future completedTime gives the just-now text.
            return if (interval > 0L) AppContext.context.getString(R.string.plan_training_complete_hours, interval) else AppContext.context.getString(R.string.plan_training_complete_just_now)
        }

    /**
     * Does nothing, so fields stay exactly as deserialized.
     */
    override fun doAfterDeserialize() {

    }


}
