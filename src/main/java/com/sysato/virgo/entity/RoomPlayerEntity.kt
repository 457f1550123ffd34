package com.sysato.virgo.entity

import androidx.annotation.Keep

/**
 * 房间用户信息
 */
@Keep
data class RoomPlayerEntity(
    val allPlayers: List<RoomUserEntity>?,
    val currentPlayers: List<RoomUserEntity>?
)
