package com.sysato.android.fsf.gateway.ktx

import com.sysato.android.fsf.gateway.exception.TimeoutCancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

// Returns timeoutValue when block does not resume the continuation within timeoutMillis.
@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun <T> suspendCancellableCoroutineWithTimeout(
    timeoutMillis: Long,
    timeoutValue: T,
    noinline block: (CancellableContinuation<T>) -> Unit
): T {
    var value = timeoutValue
    // On timeout withTimeoutOrNull returns null and value stays timeoutValue; a resumed result
    // overwrites it.
    withTimeoutOrNull(timeoutMillis) { value = suspendCancellableCoroutine(block) }
    return value
}

// Forwards the upstream values until timeoutMillis has passed, then closes with a TimeoutCancellationException.
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.takeUntilTimeout(timeoutMillis: Long): Flow<T> {
    // Zero or negative timeoutMillis disables the timeout and returns the upstream flow unchanged.
    return if (timeoutMillis > 0L) {
        channelFlow {
            val collectorJob = launch {
                collect {
                    send(it)
                }
                // needed for finite flows, to cancel the timeout
                // coroutine when the channel flow is done
                close()
            }
            // Runs alongside the collector, so the timer starts when collection starts.
            delay(timeoutMillis)
            val cause = TimeoutCancellationException("Timeout")
            // Cancelling with the cause stops upstream collection before the channel is closed
            // with that cause.
            collectorJob.cancel(cause)
            close(cause)
        }
    } else {
        return this
    }
}

/**
 * Emits 0, 1, 2, ... every periodMillis after an optional initial delay, until the collecting
 * coroutine is cancelled.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun ticker(delayMillis: Long = 0, periodMillis: Long = 0) = flow {
    if (delayMillis > 0) {
        delay(delayMillis)
    }
    val times = AtomicInteger(0)
    while (coroutineContext.isActive) {
        emit(times.getAndIncrement())
        // A zero periodMillis still suspends here, so cancellation is checked between emissions.
        delay(periodMillis)
    }
}
