/*
 * Message holder that registers three converters at construction, keyed by the name of their
 * GroupClassMsgCode, and copies each converter's message flow into flowData. Subscribers then read
 * typed flows from one object, while messageConverts exposes the same map the init block fills.
 */
package unnamed

import com.sysato.taurus_common.message.BaseRoomMessage
import com.sysato.taurus_common.message.GroupClassMsgCode
import com.sysato.taurus_common.message.IMsgConvert
import com.sysato.taurus_common.proto.BarrageEvent
import com.sysato.taurus_common.proto.StartRoomEvent
import kotlinx.coroutines.flow.SharedFlow as SharedFlowBase

/**
 * 集中注册房间消息的转换器，并把各自的消息流汇总到 [flowData]。
 */
class RoomMessageConverters : MessageHolder() {
    /**
     * Declared before the init block, so it is already built when registerConverts assigns its
     * fields.
     */
    val flowData = FlowData()

    /**
     * Properties and init blocks run in declaration order; if this block ran before flowData
     * existed, the assignments below would fail.
     */
    init {
        registerConverts()
    }

    private fun registerConverts() {
        // Keys are enum names, so registering another converter under the same name would replace
        // this entry while flowData kept the earlier flow.
        messageConvertList[GroupClassMsgCode.TEST_EMPTY_EVENT.name] = ParsedMessageConverter().also {
            flowData.emptyMessageEvent = it.messageFlow
        }

        messageConvertList[GroupClassMsgCode.START_ROOM_EVENT.name] = StartRoomEventConverter().also {
            flowData.startRoomEvent = it.messageFlow
        }

        messageConvertList[GroupClassMsgCode.BARRAGE_EVENT.name] = RoomBarrageEventConverter().also {
            flowData.barrageEvent = it.messageFlow
        }
    }

    /**
     * Returns the mutable map itself rather than a copy, so later changes to messageConvertList
     * show through.
     */
    override val messageConverts: Map<String, IMsgConvert<*>>
        get() = messageConvertList

    /**
     * Holds one typed SharedFlow per registered code; reading a field before registerConverts sets
     * it throws UninitializedPropertyAccessException.
     */
    class FlowData {
        lateinit var emptyMessageEvent: SharedFlowBase<BaseRoomMessage<ParsedMessage>>
        lateinit var startRoomEvent: SharedFlowBase<BaseRoomMessage<StartRoomEvent>>
        lateinit var barrageEvent: SharedFlowBase<BaseRoomMessage<BarrageEvent>>
    }
}
