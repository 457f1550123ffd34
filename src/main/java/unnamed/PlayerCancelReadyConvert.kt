package unnamed

import com.sysato.taurus_common.proto.PlayerCancelReadyEvent
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString

/**
 * Parses room payloads as PlayerCancelReadyEvent for the group class registry.
 */
class PlayerCancelReadyConvert : IMsgConvert<PlayerCancelReadyEvent>() {
    override fun parseData(payload: ByteString): PlayerCancelReadyEvent {
        return PlayerCancelReadyEvent.parseFrom(payload)
    }
}
