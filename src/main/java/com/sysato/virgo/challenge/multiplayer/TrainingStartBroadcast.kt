/*
 * Holds the activity, content and competition ids of a training-start message, which Gson maps to
 * JSON keys of the same names.
 */
package com.sysato.virgo.challenge.multiplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrainingStartBroadcast(
    @SerializedName("activityId")
    var activityId: Long,
    @SerializedName("contentId")
    var contentId: Long,
    @SerializedName("competitionId")
    var competitionId: Long
)
