/*
 * Provides the three coroutine probe entry points, none with side effects, so calls through them
 * cost nothing beyond the call.
 */
package unnamed

import kotlin.coroutines.Continuation

// No-op probes: the continuation is returned unchanged.
@Suppress("UNUSED_PARAMETER")
public fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> {
    return completion
}

@Suppress("UNUSED_PARAMETER")
public fun probeCoroutineResumed(frame: Continuation<*>): Unit {}

@Suppress("UNUSED_PARAMETER")
public fun probeCoroutineSuspended(frame: Continuation<*>): Unit {}
