/*
 * Decodes room-end events and, besides the flow emit, posts a ModeChangedEvent built from the room
 * id as text and the end type, so listeners outside the flow learn the room ended.
 */
package com.sysato.virgo.training.message.convert

import com.sysato.extension.postByRx
import com.sysato.taurus_common.proto.EndRoomEvent
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import unnamed.ModeChangedEvent

class EndRoomEventConvert : IMsgConvert<EndRoomEvent>() {

    override suspend fun emit(roomMessage: BaseRoomMessage<EndRoomEvent>) {
        // The flow emit comes first, so collectors see the message before the ModeChangedEvent is
        // posted.
        super.emit(roomMessage)
        val roomId = roomMessage.payload.roomId.toString()
        val endType = roomMessage.payload.endType
        ModeChangedEvent(roomId, endType).postByRx()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseData(payload: ByteString): EndRoomEvent {
        return EndRoomEvent.parseFrom(payload)
    }
}
