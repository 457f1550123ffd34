/*
 * Describes one user in a room; Gson reads the name from either "username" or "userName". The
 * three predicates derive exited, ready and host state from operationType, playerStatus and
 * playerType.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.RealtimeData

@Keep
data class RoomUserEntity(
    val accountId: String,
    @SerializedName(
        value = "username",
        alternate = ["userName"],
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
    var realtimeData: RealtimeData = RealtimeData(),
    val status: RoomUserStatus? = RoomUserStatus.ONLINE,
    val age: Int = 0,
    val gender: String? = null,
    val group: Group = Group(),
) {
    fun isExited(): Boolean = playerStatus == PlayerStatus.EXITED

    /**
     * Any one condition is enough: with operationType null but playerStatus TRAINING, the user
     * still counts as ready.
     */
    fun isReady(): Boolean = operationType == OperationType.READY ||
            playerStatus == PlayerStatus.READIED ||
            playerStatus == PlayerStatus.TRAINING

    fun isRoomHost(): Boolean = playerType == PlayerType.OWNER

    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and
     * copy() resets it to false.
     */
    var isCurrentUser: Boolean = false
}
