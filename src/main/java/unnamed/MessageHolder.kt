package unnamed

import com.sysato.taurus_common.message.IMsgConvert

/**
 * Base of the room message dispatchers: keeps the converters by message code name.
 * RoomMessageService reads [messageConverts] to route each received message.
 */
abstract class MessageHolder {
    protected val messageConvertList: MutableMap<String, IMsgConvert<*>> = HashMap()

    abstract val messageConverts: Map<String, IMsgConvert<*>>
}
