/*
 * Converts between Kotlin Result values and coroutine state objects: failures become
 * CompletedExceptionally, and successes stay plain values or get a cancellation callback.
 */
package unnamed

/**
 * Any state that is not CompletedExceptionally is cast to T unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> recoverResult(state: Any?, uCont: Continuation<T>): Result<T> =
    if (state is CompletedExceptionally) Result.failure(
        if (RECOVER_STACK_TRACES && uCont is CoroutineStackFrame) recoverFromStackFrame(state.cause, uCont) else state.cause
    )
    else Result.success(state as T)

internal fun <T> Result<T>.toState(onCancellation: ((cause: Throwable) -> Unit)? = null): Any? {
    val exception = exceptionOrNull()
    return if (exception == null) {
        if (onCancellation != null) CompletedWithCancellation(getOrNull(), onCancellation)
        else getOrNull()
    } else {
        CompletedExceptionally(exception)
    }
}

/**
 * Unlike the other toState, this one recovers the failure's stack trace against the caller's frame
 * when that is enabled.
 */
internal fun <T> Result<T>.toState(caller: CancellableContinuation<*>): Any? {
    val exception = exceptionOrNull()
    return if (exception != null)
        CompletedExceptionally(
            if (RECOVER_STACK_TRACES && caller is CoroutineStackFrame) recoverFromStackFrame(exception, caller) else exception
        )
    else getOrNull()
}
