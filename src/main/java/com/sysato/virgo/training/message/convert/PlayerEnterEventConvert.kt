/*
 * Handles a player-enter room event. It parses the protobuf payload, hands the message to the base
 * emit, and posts the payload through postByRx. It then maps every listed player to a
 * RoomUserEntity and passes the whole batch to RoomUsersCache.onRoomUserEnter. Each entity is
 * stamped online with READIED status and a READY operation, whereas the join converter marks
 * players ENTERED.
 */
package com.sysato.virgo.training.message.convert

import com.sysato.extension.enumFrom
import com.sysato.extension.postByRx
import com.sysato.taurus_common.proto.PlayerEnterEvent
import com.sysato.virgo.entity.OperationType
import com.sysato.virgo.entity.PlayerStatus
import com.sysato.virgo.entity.PlayerType
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.entity.RoomUserStatus
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString

class PlayerEnterEventConvert : IMsgConvert<PlayerEnterEvent>() {

    override fun parseData(payload: ByteString): PlayerEnterEvent {
        return PlayerEnterEvent.parseFrom(payload)
    }

    override suspend fun emit(roomMessage: BaseRoomMessage<PlayerEnterEvent>) {
        super.emit(roomMessage)
        postByRx(roomMessage.payload)
        // The numeric accountId is stored in its String form. An empty players list yields an
        // empty batch, and that empty batch is still passed to the cache.
        val roomUsers = roomMessage.payload.playersList.map {
            RoomUserEntity(
                accountId = it.accountId.toString(),
                username = it.userName,
                enterOrder = it.enterOrder,
                avatarUrl = it.avatarUrl,
                region = it.location,
                roles = it.rolesList,
                playerType = enumFrom<PlayerType>(it.roomPlayerType),
                playerStatus = PlayerStatus.READIED,
                operationType = OperationType.READY,
                status = RoomUserStatus.ONLINE,
                age = it.age,
                gender = it.gender
            )
        }
        //  更新房间内用户列表信息
        RoomUsersCache.onRoomUserEnter(roomUsers)
    }
}
