/*
 * A CoroutineContext that carries a Throwable in field e and forwards every context operation
 * unchanged to the wrapped context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CoroutineExceptionWrapper(
    @JvmField val e: Throwable,
    private val originalContext: CoroutineContext
) : CoroutineContext {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return originalContext.fold(initial, operation)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return originalContext[key]
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return originalContext.minusKey(key)
    }

    /**
     * The result is built from the wrapped context alone, so it is no longer a wrapper and no
     * longer carries e.
     */
    override fun plus(context: CoroutineContext): CoroutineContext {
        return originalContext + context
    }
}
