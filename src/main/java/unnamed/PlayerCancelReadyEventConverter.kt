/*
 * Decodes a protobuf payload into a PlayerCancelReadyEvent. Malformed bytes make parseFrom throw
 * rather than return null.
 */
package unnamed

import com.sysato.taurus_common.proto.PlayerCancelReadyEvent
import com.sysato.taurus_common.message.IMsgConvert
import com.google.protobuf.ByteString

internal class PlayerCancelReadyEventConverter : IMsgConvert<PlayerCancelReadyEvent>() {
    override fun parseData(payload: ByteString): PlayerCancelReadyEvent {
        return PlayerCancelReadyEvent.parseFrom(payload)
    }
}
