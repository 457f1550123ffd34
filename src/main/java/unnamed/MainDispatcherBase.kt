/*
 * Base for main-thread coroutine dispatchers that names itself after Dispatchers.Main or its
 * immediate variant when it is one of them.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

internal abstract class MainDispatcherBase : CoroutineDispatcher() {
    abstract val immediate: MainDispatcherBase

    protected fun dispatcherName(): String? {
        val main = Dispatchers.Main
        if (this === main) return "Dispatchers.Main"
        // The main dispatcher may not support an immediate variant
        val immediateDispatcher = try {
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
        return if (this === immediateDispatcher) "Dispatchers.Main.immediate"
        else null
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        checkParallelism(parallelism)
        return this
    }

    override fun toString(): String {
        return dispatcherName() ?: (this.getClassSimpleName() + '@' + this.getHexAddress())
    }
}
