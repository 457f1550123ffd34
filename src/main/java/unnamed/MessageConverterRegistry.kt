/*
 * Base for string-keyed converter registries; getMessageConvertList returns an insertion-ordered
 * map kept apart from the map that subclasses build in getMessageConverts.
 */
package unnamed

import com.sysato.virgo.training.message.IMsgConvert

/**
 * 消息转换器的注册表
 */
abstract class MessageConverterRegistry {
    private val messageConverterList: MutableMap<String, IMsgConvert<*>> = LinkedHashMap()
    abstract fun getMessageConverts(): MutableMap<String, IMsgConvert<*>>

    fun getMessageConvertList(): MutableMap<String, IMsgConvert<*>>{
        return messageConverterList
    }

}
