/*
 * Decodes room-message bytes into a RealtimeStageRankEvent with protobuf, and maps such an event
 * into a ContinuousRankInfo that is posted through the Rx extension. parseData handles the raw
 * bytes; emit reads only the typed payload.
 */
package unnamed

import com.sysato.extension.postByRx
import com.sysato.virgo.proto.RealtimeStageRankEvent
import com.sysato.virgo.training.continuous.entity.ContinuousRankInfo
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString

class RealtimeStageRankMsgConvert : IMsgConvert<RealtimeStageRankEvent>() {


    override suspend fun emit(roomMessage: BaseRoomMessage<RealtimeStageRankEvent>) {
        val localMsg = ContinuousRankInfo()
        // The id is kept as its string form in the local model.
        localMsg.stageId = roomMessage.payload.id.toString()
        localMsg.stageType = roomMessage.payload.type
        localMsg.enterOrders = roomMessage.payload.enterOrdersList
        // Scores become floats in a new mutable list, keeping their order.
        localMsg.scores = roomMessage.payload.scoresList.map { it.toFloat() }.toMutableList()
        localMsg.total = roomMessage.payload.total
        localMsg.isEnded = roomMessage.payload.isEnded
        localMsg.postByRx()
    }

    override fun parseData(payload: ByteString): RealtimeStageRankEvent = RealtimeStageRankEvent.parseFrom(payload)

    companion object
}
