/*
 * Maps action strings to message listeners in a concurrent map; registering an action again
 * replaces its listener, and an unknown action looks up as null.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * 命令注册类
 */
object CommandRegistry {
    private val commands = ConcurrentHashMap<String, MqttMessageListener>()

    /**
     * 根据 action 获取命令
     */
    fun getCommand(action: String) = commands[action]

    /**
     * 注册命令
     */
    fun register(action: String, command: MqttMessageListener) {
        if (StringUtils2.isEmpty(action)) return
        commands[action] = command
    }
}
