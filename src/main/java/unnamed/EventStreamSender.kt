/*
 * Registers itself as the channel's stream handler when it is built and forwards events to the
 * current sink. Without a listener, success and error calls are dropped.
 */
package unnamed

import io.flutter.plugin.common.EventChannel

class EventStreamSender(private val eventChannel: EventChannel) : EventChannel.StreamHandler {
    private var eventSink: EventChannel.EventSink? = null

    init {
        eventChannel.setStreamHandler(this)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    fun success(method: String, arguments: Map<String, Any?> = hashMapOf()) {
        // The method name is added under the key "event" and replaces any "event" entry in
        // arguments.
        eventSink?.success(arguments + ("event" to method))
    }

    fun error(code: String?, message: String?, details: Any?) {
        eventSink?.error(code, message, details)
    }

    /**
     * Ends any open stream and clears the sink, then unregisters the handler.
     */
    fun dispose() {
        eventSink?.run {
            endOfStream()
            onCancel(null)
        }
        eventChannel.setStreamHandler(null)
    }
}
