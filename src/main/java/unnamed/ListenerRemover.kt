package unnamed

/**
 * Handle returned by EventListenerManager.addEventListener; remove() unregisters that listener.
 */
fun interface ListenerRemover {
    fun remove()
}
