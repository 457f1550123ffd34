package unnamed

interface CompletionCallback2 {
    /**
     * Receives a nullable Throwable, so implementations must handle null.
     */
    fun onComplete(throwable: Throwable?)
}
