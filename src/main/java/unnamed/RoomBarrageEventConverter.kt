/*
 * Parses a raw protobuf ByteString payload into a BarrageEvent, letting
 * InvalidProtocolBufferException propagate on bad bytes.
 */
package unnamed

import com.sysato.taurus_common.message.IMsgConvert
import com.sysato.taurus_common.proto.BarrageEvent
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException

class RoomBarrageEventConverter : IMsgConvert<BarrageEvent>() {
    @Throws(InvalidProtocolBufferException::class)
    override fun parseData(payload: ByteString): BarrageEvent {
        return BarrageEvent.parseFrom(payload)
    }
}
