package unnamed

import com.sysato.taurus_common.message.IMsgConvert
import com.sysato.taurus_common.proto.StartRoomEvent
import com.google.protobuf.ByteString

/**
 * 将 StartRoomEvent 消息的负载解析为强类型对象。
 */
class StartRoomEventConverter : IMsgConvert<StartRoomEvent>() {
    override fun parseData(payload: ByteString): StartRoomEvent = StartRoomEvent.parseFrom(payload)
}
