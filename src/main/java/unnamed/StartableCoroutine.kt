/*
 * A coroutine that is created at construction but does not run until onStart starts it in a
 * cancellable way.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

private class StartableCoroutine<T>(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> T,
) : CoroutineBase<T>(parentContext, false) {

    /**
     * Created unintercepted, with this coroutine as both the receiver scope and the completion.
     * The block therefore runs as this coroutine and its result completes it, but nothing executes
     * until onStart.
     */
    private val continuation = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }
}
