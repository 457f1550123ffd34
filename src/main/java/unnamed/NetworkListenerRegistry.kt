package unnamed

object NetworkListenerRegistry {

    private val listeners = mutableListOf<NetworkListener>()

    /**
     * Adds a listener to the list of listeners to be notified of errors.
     * If the listener is already in the list, it is not added again.
     */
    @Synchronized
    fun addListener(listener: NetworkListener?) {
        // contains uses equals, so an equal listener counts as already registered.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Collects the provided Throwable into all current listeners.
     * If an exception occurs during collection, it is ignored.
     */
    @Synchronized
    fun collect(throwable: Throwable) {
        for (listener in listeners.toList()) {
            try {
                // Runs while holding the lock, so a slow listener delays add, remove and other
                // collects. Catching Throwable lets the remaining listeners still run.
                listener.onError(throwable)
            } catch (exception: Throwable) {
                // Ignore any exception
            }
        }
    }

    /**
     * Removes a listener from the list of listeners.
     * If the listener is null, no action is taken.
     * If the listener is not in the list, no action is taken.
     */
    @Synchronized
    fun removeListener(listener: NetworkListener?) {
        if (listener == null) return
        listeners.remove(listener)
    }

    /**
     * Listener interface for receiving error reports.
     */
    interface NetworkListener {
        /**
         * Called when an error occurs.
         *
         * @param throwable The error that occurred.
         */
        fun onError(throwable: Throwable)
    }
}
