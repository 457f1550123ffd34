/*
 * Turns each barrage room message into UI events: every content item becomes a LiveBarrageEntity
 * with sender and receiver, is serialized to JSON and posted on the MQTT_MESSAGE channel as a
 * UGC_WORD event.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus.entity.LiveBarrageEntity
import com.sysato.taurus_common.message.BaseRoomMessage
import com.sysato.taurus_common.proto.BarrageEvent
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import unnamed.SysatoLog
import unnamed.JsonParserHolder
import unnamed.RouterFacade

object BarrageEventCollector : FlowCollector<BaseRoomMessage<BarrageEvent>> {
    override suspend fun emit(value: BaseRoomMessage<BarrageEvent>) {
        SysatoLog.error("ljz", "on barrageEvent,${value.payload.contentsList?.firstOrNull()?.text} ${value}")
        // Check the list before touching its first element, so an empty barrage does not throw
        if (value.payload.contentsList != null && value.payload.contentsList.size != 0 && value.payload.getContents(0) != null) {
            value.payload.contentsList.forEach { content ->
                val index: Long = System.currentTimeMillis()
                val obj = JSONObject()
                obj.put("tag", "BARRAGE")
                val entity = LiveBarrageEntity("BARRAGE")
                var send = LiveBarrageEntity.Content.Send()
                // A null sender keeps the empty Send(); the last argument is true for any role
                // other than ACCOUNT, and the receiver below works the same way.
                content.sender?.run { send = LiveBarrageEntity.Content.Send(avatar, userId.toString(), username, "ACCOUNT" != userRole) }
                var receive = LiveBarrageEntity.Content.Receive()
                content.receiver?.run { receive = LiveBarrageEntity.Content.Receive(avatar, userId.toString(), username, "ACCOUNT" != userRole) }
                // content.code fills both the second field and type.
                entity.content = LiveBarrageEntity.Content(
                    send,
                    content.code,
                    receive,
                    content.text,
                    type = content.code,
                    serial_id = content.serialId.toString()
                )
                obj.put("content", entity.content)
                // Serializes the whole entity with the shared parser; this JSON is the posted
                // event's payload.
                val json = JsonParserHolder.parser.toJson(entity)

                RouterFacade.get("MQTT_MESSAGE", LiveInteractionModel.MqttMessageEvent::class.java)
                    .post(LiveInteractionModel.MqttMessageEvent("UGC_WORD", index.toString(), json))
            }
        }
    }

}
