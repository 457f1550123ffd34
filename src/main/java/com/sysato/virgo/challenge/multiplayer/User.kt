/*
 * Describes one participant for Gson: identity, avatar and nickname, a ready flag, a score and an
 * optional device.
 */
package com.sysato.virgo.challenge.multiplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * When Kotlin code builds a User, score starts at zero and device at null unless given.
 */
@Keep
data class User(
    @SerializedName("avatarUrl")
    var avatarUrl: String,
    @SerializedName("accountId")
    var accountId: Long,
    @SerializedName("accountIdStr")
    var accountIdStr: String,
    @SerializedName("nickName")
    var nickName: String,
    @SerializedName("slimReady")
    var slimReady: Boolean,
    @SerializedName("score")
    var score: Int = 0,
    @SerializedName("device")
    var device: Device? = null,
)
