/*
 * Serializable room record that nests the channel and ban records; every field has a default, with
 * roomId at 0 and the others at null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class TrainRoomInfo(
    val barrageChannel: BarrageChannel? = null,
    val roomId: Long = 0,
    val userBanned: UserBanned? = null
) : Serializable {
    data class BarrageChannel(
        val bizMark: String? = null,
        val bizIdentifiers: List<String>? = null,
        val token: String? = null
    ) : Serializable

    /**
     * banned is nullable, so null is distinct from false.
     */
    data class UserBanned(
        val banned: Boolean? = null,
        val msg: String? = null
    ) : Serializable
}
