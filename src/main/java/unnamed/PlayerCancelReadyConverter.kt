/*
 * Turns a protobuf payload into a PlayerCancelReadyEvent. parseFrom throws
 * InvalidProtocolBufferException on malformed bytes.
 */
package unnamed

import com.sysato.taurus_common.message.IMsgConvert
import com.sysato.taurus_common.proto.PlayerCancelReadyEvent
import com.google.protobuf.ByteString

class PlayerCancelReadyConverter :IMsgConvert<PlayerCancelReadyEvent>(){
    override fun parseData(payload: ByteString): PlayerCancelReadyEvent {
        return PlayerCancelReadyEvent.parseFrom(payload)
    }
}
