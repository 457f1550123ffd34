/*
 * Decodes a protobuf barrage payload and republishes it as app-level barrage records. parseData
 * turns raw bytes into a BarrageEvent. emit posts that whole event on the Rx bus, then goes
 * through its content entries one by one. For each entry it keeps, it builds sender and receiver
 * info and posts one BarrageInfo.
 */
package unnamed

import com.sysato.extension.enumFrom
import com.sysato.extension.postByRx
import com.sysato.taurus_common.proto.BarrageContent
import com.sysato.taurus_common.proto.BarrageEvent
import com.sysato.taurus_common.proto.BarrageUser
import com.sysato.virgo.barrage.BarrageInfo
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException

class BarrageEventConverter : IMsgConvert<BarrageEvent>() {
    @Throws(InvalidProtocolBufferException::class)
    override fun parseData(payload: ByteString): BarrageEvent {
        return BarrageEvent.parseFrom(payload)
    }

    override suspend fun emit(roomMessage: BaseRoomMessage<BarrageEvent>) {
        AppLog.d("BarrageEventConvert", "收到弹幕信息:${roomMessage.payload}")
        // The full event is posted before any filtering, so its subscribers also see entries that
        // the loop below drops.
        roomMessage.payload.postByRx()
        val list: List<BarrageContent> = roomMessage.payload.contentsList
        for (content in list) {
            // Only versions up to 3 are handled: version 3 passes, while version 4 is logged and
            // skipped.
            if (content.version > 3) {
                AppLog.w(
                    "BarrageEventConvert",
                    "弹幕版本不匹配,remote:" + content.version + ",local:3"
                )
                continue
            }
            // The raw code string is kept next to the mapped enum, and both are copied into
            // BarrageInfo.
            val codeString = content.code
            val code = enumFrom<BarrageInfo.BarrageCode>(content.code)
            // Hand-heart and namaste entries are dropped without a log line, and no BarrageInfo is
            // posted for them.
            if (BarrageInfo.BarrageCode.BODY_HAND_HEART == code
                || BarrageInfo.BarrageCode.BODY_NAMASTE == code
            ) {
                continue
            }
            val sender: BarrageUser = content.sender
            val send: BarrageInfo.BarrageUserInfo = BarrageInfo.BarrageUserInfo().apply {
                uid = sender.userId.toString()
                avatar = (sender.avatar)
                uname = (sender.username)
                // isCoach is true only when the role string is exactly "MC_COACH".
                isCoach = (sender.userRole == "MC_COACH")
            }
            val receiver: BarrageUser = content.receiver
            val receive: BarrageInfo.BarrageUserInfo = BarrageInfo.BarrageUserInfo().apply {
                uid = (receiver.userId.toString())
                avatar = (receiver.avatar)
                uname = (receiver.username)
                isCoach = (receiver.userRole == "MC_COACH")
            }
            val barrageInfo = BarrageInfo().apply {
                id = content.serialId.toString()
                text = content.text
                version = content.version
                this.code = code
                this.codeString = codeString
                this.send = send
                this.receive = receive
                scene = content.scene
            }
            AppLog.d("BarrageEventConvert", "分发弹幕事件:$barrageInfo")
            barrageInfo.postByRx()
        }
    }

    companion object {
    }
}
