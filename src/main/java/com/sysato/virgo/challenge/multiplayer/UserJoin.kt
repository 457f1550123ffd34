/*
 * Pairs a user and their device with the activity and content ids being joined, which Gson maps to
 * same-named JSON keys.
 */
package com.sysato.virgo.challenge.multiplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserJoin(
    @SerializedName("activityId")
    var activityId: Long,
    @SerializedName("contentId")
    var contentId: Long,
    @SerializedName("user")
    var user: User,
    @SerializedName("device")
    var device: Device
)
