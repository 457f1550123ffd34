/*
 * Handles a player-join room event in the same way as the enter converter. The payload is parsed,
 * sent to the base emit and postByRx, and each player is mapped to an online RoomUserEntity. Here
 * the status is ENTERED with an ENTER operation, and the batch goes to the same
 * RoomUsersCache.onRoomUserEnter call used for enter events.
 */
package com.sysato.virgo.training.message.convert

import com.sysato.extension.enumFrom
import com.sysato.extension.postByRx
import com.sysato.taurus_common.proto.PlayerJoinEvent
import com.sysato.virgo.entity.OperationType
import com.sysato.virgo.entity.PlayerStatus
import com.sysato.virgo.entity.PlayerType
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.entity.RoomUserStatus
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString

class PlayerJoinEventConvert : IMsgConvert<PlayerJoinEvent>() {

    override fun parseData(payload: ByteString): PlayerJoinEvent {
        return PlayerJoinEvent.parseFrom(payload)
    }

    override suspend fun emit(roomMessage: BaseRoomMessage<PlayerJoinEvent>) {
        super.emit(roomMessage)
        postByRx(roomMessage.payload)
        // roomPlayerType is resolved to PlayerType through enumFrom. Every player in one event
        // gets identical status fields, so a single message cannot give its players mixed states.
        val roomUsers = roomMessage.payload.playersList.map {
            RoomUserEntity(
                accountId = it.accountId.toString(),
                username = it.userName,
                enterOrder = it.enterOrder,
                avatarUrl = it.avatarUrl,
                region = it.location,
                roles = it.rolesList,
                playerType = enumFrom<PlayerType>(it.roomPlayerType),
                playerStatus = PlayerStatus.ENTERED,
                operationType = OperationType.ENTER,
                status = RoomUserStatus.ONLINE,
                age = it.age,
                gender = it.gender
            )
        }
        //  更新房间内用户列表信息
        RoomUsersCache.onRoomUserEnter(roomUsers)
    }
}
