/*
 * Converter that parses a message's ByteString payload into a PlayerJoinEvent protobuf.
 */
package unnamed

import com.sysato.taurus_common.message.IMsgConvert
import com.sysato.taurus_common.proto.PlayerJoinEvent
import com.google.protobuf.ByteString

/**
 * 将 PlayerJoinEvent 消息的负载解析为强类型对象。
 */
class PlayerJoinEventConverter : IMsgConvert<PlayerJoinEvent>() {
    /**
     * parseFrom throws InvalidProtocolBufferException on malformed bytes, and nothing here catches
     * it, so it reaches the caller.
     */
    override fun parseData(payload: ByteString): PlayerJoinEvent = PlayerJoinEvent.parseFrom(payload)
}
