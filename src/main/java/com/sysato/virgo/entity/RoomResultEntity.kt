/*
 * Serializable room result holding a rank and a results string; as a plain class, equality is by
 * identity.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class RoomResultEntity(
    /**
     * 房间ID
     */
    val roomId: String,

    /**
     * KEY-进步率
     * KEY-故障次数
     */
    val results: String,

    /**
     * 排名
     */
    val rank: Int

) : Serializable
