/*
 * Builds a coroutine in an inactive state whose body does not run until onStart launches it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

private class StartableCoroutine2(
        parentContext: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
) : AbstractCoroutine(parentContext, active = false) {
    /**
     * The body is created here, but it first runs when onStart resumes it.
     */
    private val continuation = block.createCoroutineUnintercepted(this, this)
    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }
}
