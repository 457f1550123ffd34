/*
 * A room participant read from JSON, with helpers that derive readiness, exit and host status from
 * its operation type, player status and player type.
 */
package com.sysato.taurus_common.datasource.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoomUserEntity(
    val accountId: String,

    @SerializedName(
        value = "username",
        alternate = ["userName"]
    )
    val username: String? = null,

    val enterOrder: Int,

    var avatarUrl: String?,

    val region: String?,

    val isCoach: Boolean = false,

    var operationType: OperationType? = null,

    var playerStatus: PlayerStatus? = null,

    var roles: List<String>? = null,

    var playerType: PlayerType? = PlayerType.PLAYER,

    var tag: RoomUserTag? = null,
    val status: RoomUserStatus? = RoomUserStatus.ONLINE,

    val age: Int = 0,
    val gender: String? = null,
) {
    /**
     * Declared in the body, so it stays out of the data class equals, hashCode, copy and toString.
     */
    var isCurrentUser = false

    /**
     * True if any of three signals holds; for example, playerStatus TRAINING with a null
     * operationType counts as ready.
     */
    fun isReady(): Boolean {
        return operationType == OperationType.READY
                || playerStatus == PlayerStatus.READIED
                || playerStatus == PlayerStatus.TRAINING
    }

    fun isExited(): Boolean {
        return playerStatus == PlayerStatus.EXITED
    }

    fun isRoomHost(): Boolean {
        return playerType == PlayerType.OWNER
    }
}
