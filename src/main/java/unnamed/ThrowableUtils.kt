/*
 * Builds a CancellationException with a cause attached, and attaches suppressed throwables through
 * ThrowableHelper.
 */
package unnamed

import java.util.concurrent.CancellationException

@Suppress("NOTHING_TO_INLINE")
inline fun CancellationException(message: String, cause: Throwable): CancellationException {
    return CancellationException(message).apply { initCause(cause) }
}

fun Throwable.addSuppressedThrowable(exception: Throwable) {
    ThrowableHelper.addSuppressed(this, exception)
}
