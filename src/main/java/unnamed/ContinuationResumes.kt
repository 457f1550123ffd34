package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes only while the continuation is still active, so a late or second result after
 * cancellation or an earlier resume is dropped instead of throwing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> CancellableContinuation<T>.resumeSafely(value: T?) {
    if (isActive) {
        resume(value as T)
    }
}

fun <T> CancellableContinuation<T>.resumeWithExceptionSafely(exception: Throwable) {
    if (isActive) {
        resumeWithException(exception)
    }
}
