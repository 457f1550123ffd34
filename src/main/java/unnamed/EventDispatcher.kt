/*
 * Keeps a list of listeners and delivers each event on the main thread by posting it through a
 * Handler. Removing a listener marks its holder as released, so an event that was already posted
 * but has not yet run is skipped.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

class EventDispatcher<T> {

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<ListenerHolder<T>>()

    /**
     * Removing first keeps each listener at most once; adding a listener again moves it to the
     * end.
     */
    fun addListener(eventListener: T) {
        removeListener(eventListener)
        listeners.add(ListenerHolder(handler, eventListener))
    }

    /**
     * Listeners are matched by identity. Removing while iterating works because
     * CopyOnWriteArrayList iterates over a snapshot.
     */
    fun removeListener(eventListener: T) {
        listeners.forEach {
            if (it.listener === eventListener) {
                it.release()
                listeners.remove(it)
            }
        }
    }

    fun dispatch(event: ListenerEvent<T>) {
        listeners.forEach {
            it.dispatch(event)
        }
    }

    fun getListeners(): List<T> = listeners.map { it.listener }

    fun interface ListenerEvent<T> {
        fun sendTo(listener: T)
    }

    private class ListenerHolder<T>(private val handler: Handler, val listener: T) {

        private var released = false

        /**
         * Delivery happens later, so the released flag is checked when the post runs rather than
         * when dispatch is called.
         */
        fun dispatch(event: ListenerEvent<T>) {
            handler.post {
                if (!released) {
                    event.sendTo(listener)
                }
            }
        }

        fun release() {
            released = true
        }

    }

}
