package com.sysato.virgo.training.message.convert

import com.sysato.extension.postByRx
import com.sysato.virgo.proto.AiCourseRealtimeDataEvent
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import unnamed.UserSession

/**
 * Decodes realtime course data events and, after the flow emit, also reposts through postByRx each
 * event whose account id differs from the current user's.
 */
class AiCourseRealtimeDataEventConvert : IMsgConvert<AiCourseRealtimeDataEvent>() {

    override suspend fun emit(roomMessage: BaseRoomMessage<AiCourseRealtimeDataEvent>) {
        super.emit(roomMessage)
        // 除了自己其他人数据都发送出去
        if (roomMessage.payload.accountId.toString() == UserSession.getInstance().latestUserId) {
            return
        }
        roomMessage.payload.postByRx()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun parseData(payload: ByteString): AiCourseRealtimeDataEvent {
        return AiCourseRealtimeDataEvent.parseFrom(payload)
    }

    companion object
}
