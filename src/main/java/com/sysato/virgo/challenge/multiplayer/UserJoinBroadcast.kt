/*
 * Carries an activity, a competition id and a list of users, which Gson maps to same-named JSON
 * keys.
 */
package com.sysato.virgo.challenge.multiplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserJoinBroadcast(
    @SerializedName("activity")
    var activity: Activity,
    @SerializedName("competitionId")
    var competitionId: Long,
    @SerializedName("users")
    var users: List<User>
)
