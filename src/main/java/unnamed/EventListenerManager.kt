package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Named events sent from the Flutter side to native listeners. A listener gets the event name and
 * its parameters.
 */
class EventListenerManager private constructor() {

    private val listeners = HashMap<String, CopyOnWriteArrayList<(String, Map<String, Any?>?) -> Unit>>()

    fun addEventListener(
        event: String,
        listener: (event: String, params: Map<String, Any?>?) -> Unit
    ): ListenerRemover {
        synchronized(listeners) {
            listeners.getOrPut(event) { CopyOnWriteArrayList() }.add(listener)
        }
        return ListenerRemover {
            synchronized(listeners) { listeners[event]?.remove(listener) }
        }
    }

    fun sendEvent(event: String, params: Map<String, Any?>?) {
        val list = synchronized(listeners) { listeners[event]?.toList() } ?: return
        list.forEach { it(event, params) }
    }

    companion object {
        private val INSTANCE = EventListenerManager()

        @JvmStatic
        fun instance(): EventListenerManager = INSTANCE
    }
}
