/*
 * Decodes a raw protobuf payload into a SendOnlinePlayerEvent for IMsgConvert. Malformed bytes
 * make parseFrom throw InvalidProtocolBufferException.
 */
package unnamed

import com.sysato.taurus_common.message.IMsgConvert
import com.sysato.taurus_common.proto.SendOnlinePlayerEvent
import com.google.protobuf.ByteString

class OnlinePlayerEventConverter : IMsgConvert<SendOnlinePlayerEvent>() {
    override fun parseData(payload: ByteString): SendOnlinePlayerEvent {
        return SendOnlinePlayerEvent.parseFrom(payload)
    }
}
