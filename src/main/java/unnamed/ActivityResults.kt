package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners that activity results reaching the Flutter module are handed on to.
 */
object ActivityResults {

    private val listeners = CopyOnWriteArrayList<ActivityResultListener>()

    @JvmStatic
    fun addResultListener(listener: ActivityResultListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }
}
