/*
 * Builds a table of message converters keyed by GroupClassMsgCode names and exposes each
 * converter's messageFlow through FlowData. The init block calls registerConverts, which creates
 * seven converters, stores each messageFlow in the matching lateinit FlowData field and puts the
 * converter into messageConvertList under its code name. messageConverts hands that map to
 * MessageHolder.
 */
package unnamed

import com.sysato.taurus_common.message.BaseRoomMessage
import com.sysato.taurus_common.message.GroupClassMsgCode
import com.sysato.taurus_common.message.IMsgConvert
import com.sysato.taurus_common.message.convert.EndRoomEventConvert
import com.sysato.taurus_common.proto.EndRoomEvent
import com.sysato.taurus_common.proto.PlayerCancelReadyEvent
import com.sysato.taurus_common.proto.PlayerEnterEvent
import com.sysato.taurus_common.proto.PlayerJoinEvent
import com.sysato.taurus_common.proto.SendOnlinePlayerEvent
import com.sysato.taurus_common.proto.StartRoomEvent
import kotlinx.coroutines.flow.SharedFlow as SharedFlowBase

class RoomMessageHandler : MessageHolder() {
    /**
     * Each field is set once, in registerConverts; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    class FlowData {
        // 系统事件流
        // 空事件
        lateinit var emptyMessageEvent: SharedFlowBase<BaseRoomMessage<ParsedMessage>>
        // 教室开始事件
        lateinit var startRoomEvent: SharedFlowBase<BaseRoomMessage<StartRoomEvent>>
        // 教室结束事件
        lateinit var endRoomEvent: SharedFlowBase<BaseRoomMessage<EndRoomEvent>>
        // 用户加入教室
        lateinit var userJoinRoomEvent: SharedFlowBase<BaseRoomMessage<PlayerJoinEvent>>
        // 用户进入教室
        lateinit var userEnterRoomEvent: SharedFlowBase<BaseRoomMessage<PlayerEnterEvent>>
        // 用户取消准备事件
        lateinit var userCancelReadyEvent: SharedFlowBase<BaseRoomMessage<PlayerCancelReadyEvent>>
        // 用户退出房间事件
        lateinit var userExitEvent: SharedFlowBase<BaseRoomMessage<SendOnlinePlayerEvent>>
    }
    /**
     * It is declared before the init block so that it already exists when registerConverts assigns
     * its fields; declared after it, it would still be null then.
     */
    val flowData = FlowData()

    init {
        registerConverts()
    }

    private fun registerConverts() {
        // Keys are the enum names, so a second put with the same name would replace the earlier
        // converter.
        messageConvertList.apply {
            // 空事件
            ParsedMessageConverter().apply {
                flowData.emptyMessageEvent = messageFlow
                put(GroupClassMsgCode.TEST_EMPTY_EVENT.name, this)
            }
            StartRoomEventConverter().apply {
                flowData.startRoomEvent = messageFlow
                put(GroupClassMsgCode.START_ROOM_EVENT.name, this)
            }
            EndRoomEventConvert().apply {
                flowData.endRoomEvent = messageFlow
                put(GroupClassMsgCode.END_ROOM_EVENT.name, this)
            }
            PlayerEnterEventConverter().apply {
                flowData.userEnterRoomEvent = messageFlow
                put(GroupClassMsgCode.PLAYER_ENTRY_EVENT.name, this)
            }
            PlayerJoinEventConverter().apply {
                flowData.userJoinRoomEvent = messageFlow
                put(GroupClassMsgCode.PLAYER_JOIN_EVENT.name, this)
            }
            PlayerCancelReadyEventConverter().apply {
                flowData.userCancelReadyEvent = messageFlow
                put(GroupClassMsgCode.PLAYER_CANCEL_READY_EVENT.name, this)
            }
            OnlinePlayerEventConverter().apply {
                // Subscribers to userExitEvent receive the messages filed under
                // SEND_ONLINE_PLAYER_EVENT.
                flowData.userExitEvent = messageFlow
                put(GroupClassMsgCode.SEND_ONLINE_PLAYER_EVENT.name, this)
            }
        }
    }

    /**
     * Returns messageConvertList itself, so later changes to that map are visible through this
     * property.
     */
    override val messageConverts: Map<String, IMsgConvert<*>>
        get() = messageConvertList
}
