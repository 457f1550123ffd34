package unnamed

/**
 * Compact representation of the final state of a [CancellableContinuation2].
 */
internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: SingleArgFunction? = null,
    @JvmField val onCancellation: Function1<Throwable, Unit>? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null // non-null when cancelled
) {
    /** Returns `true` if this completed state was produced by a cancellation. */
    val cancelled: Boolean get() = cancelCause != null

    /** Invokes all the registered handlers when the cancellation happens. */
    fun invokeHandlers(continuation: CancellableContinuation2<*>, cause: Throwable) {
        // The cancel handler runs before onCancellation, both with the same cause. A null handler
        // is skipped.
        cancelHandler?.let { continuation.callCancelHandler(it, cause) }
        onCancellation?.let { continuation.callOnCancellation(it, cause) }
    }
}
