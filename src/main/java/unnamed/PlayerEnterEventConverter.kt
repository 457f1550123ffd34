/*
 * Converter that turns a protobuf ByteString payload into a PlayerEnterEvent through the generated
 * parseFrom, which throws InvalidProtocolBufferException on malformed bytes.
 */
package unnamed

import com.sysato.taurus_common.message.IMsgConvert
import com.sysato.taurus_common.proto.PlayerEnterEvent
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException

/**
 * Description: 进入玩家的包解析
 */
class PlayerEnterEventConverter : IMsgConvert<PlayerEnterEvent>() {
    @Throws(InvalidProtocolBufferException::class)
    override fun parseData(payload: ByteString): PlayerEnterEvent {
        return PlayerEnterEvent.parseFrom(payload)
    }
}
