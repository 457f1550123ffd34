/*
 * Decodes skeleton-data protobuf bytes into a SkeletonDataEvent. On emit it runs the base emit
 * first, then passes the decoded event itself, unchanged, to postByRx.
 */
package com.sysato.virgo.training.message.convert

import com.sysato.extension.postByRx
import com.sysato.virgo.proto.SkeletonDataEvent
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString

class SkeletonDataEventConvert : IMsgConvert<SkeletonDataEvent>() {

    override suspend fun emit(roomMessage: BaseRoomMessage<SkeletonDataEvent>) {
        super.emit(roomMessage)
        roomMessage.payload.postByRx()
    }

    /**
     * The generated parseFrom throws InvalidProtocolBufferException when the bytes are not a valid
     * message.
     */
    override fun parseData(payload: ByteString): SkeletonDataEvent {
        return SkeletonDataEvent.parseFrom(payload)
    }

    companion object
}
