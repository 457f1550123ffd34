/*
 * Decodes an end-of-room protobuf payload into EndRoomEvent. After the base emit runs, it also
 * posts a RoomEnd event carrying the room id as text and the end type.
 */
package com.sysato.taurus_common.message.convert

import com.sysato.taurus_base.extension.postByRx
import com.sysato.taurus_common.datasource.entity.RoomEnd
import com.sysato.taurus_common.message.BaseRoomMessage
import com.sysato.taurus_common.message.IMsgConvert
import com.sysato.taurus_common.proto.EndRoomEvent
import com.google.protobuf.ByteString

class EndRoomEventConvert : IMsgConvert<EndRoomEvent>() {

    override fun parseData(payload: ByteString): EndRoomEvent {
        return EndRoomEvent.parseFrom(payload)
    }

    override suspend fun emit(roomMessage: BaseRoomMessage<EndRoomEvent>) {

        super.emit(roomMessage)

        postByRx(RoomEnd(
            roomId = roomMessage.payload.roomId.toString(),
            endType = roomMessage.payload.endType
        ))
    }
}
