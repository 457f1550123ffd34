/*
 * Describes a player in a room: identity, avatar, roles, type, status and enter order.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

@Keep
data class OnlinePlayer(
    val accountId: Long,
    val enterOrder: Int,
    val avatarUrl: String,
    val trainingRecordId: Long,
    val username: String,
    val roles: List<String>,
    val playerType: String,
    val playerStatus: String
)
