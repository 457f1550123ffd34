/*
 * Parses room-message payloads into PhotosReportSkeletonEvent protobufs. It republishes each
 * event's account id, bones data and timestamp as a GroupPhotoSkeletonMessage through postByRx.
 * parseData turns the raw bytes into the event, and emit then logs the event and posts the
 * message.
 */
package unnamed

import com.sysato.extension.postByRx
import com.sysato.virgo.proto.PhotosReportSkeletonEvent
import com.sysato.virgo.training.continuous.entity.GroupPhotoSkeletonMessage
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString

class PhotosReportSkeletonConvert : IMsgConvert<PhotosReportSkeletonEvent>() {

    override fun parseData(payload: ByteString): PhotosReportSkeletonEvent {
        // parseFrom throws InvalidProtocolBufferException when the bytes are not a valid message.
        return PhotosReportSkeletonEvent.parseFrom(payload)
    }

    override suspend fun emit(roomMessage: BaseRoomMessage<PhotosReportSkeletonEvent>) {
        AppLog.v("PhotoReportSkeletonEventConvert", "收到骨骼点下发:" + roomMessage.payload.toString())
        val accountId = roomMessage.payload.accountId
        val bonesData = roomMessage.payload.bonesData
        val currentTimestamp = roomMessage.payload.currentTimestamp
        // The fixed 0L and 1L are passed the same way for every event.
        postByRx(
            GroupPhotoSkeletonMessage(
                accountId,
                0L,
                bonesData,
                currentTimestamp,
                1L
            )
        )
    }
}
