/*
 * Decodes a StartRoomEvent and reposts its fields as a RoomStartMessage through postByRx after the
 * base emit.
 */
package com.sysato.virgo.training.message.convert

import com.sysato.extension.postByRx
import com.sysato.taurus_common.proto.StartRoomEvent
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString
import unnamed.RoomStartMessage

class StartRoomEventConvert : IMsgConvert<StartRoomEvent>() {
    override suspend fun emit(roomMessage: BaseRoomMessage<StartRoomEvent>) {
        super.emit(roomMessage)
        // Room id and room item id are turned into strings. currentServiceTime and expectStartTime
        // pass through unchanged, in that argument order.
        RoomStartMessage(
            roomMessage.payload.roomId.toString(),
            roomMessage.payload.roomItemId.toString(),
            roomMessage.payload.currentServiceTime,
            roomMessage.payload.expectStartTime
        ).postByRx()
    }

    override fun parseData(payload: ByteString): StartRoomEvent {
        return StartRoomEvent.parseFrom(payload)
    }
}
