/*
 * Sends every coroutine block, whatever its context, to DispatcherContext.dispatchWithContext with
 * IoDispatcher.ioContext, passing true only when the block is a yield.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

private object ThreadDispatcher : CoroutineDispatcher() {

  override fun dispatch(context: CoroutineContext, runnable: Runnable) {
    return DispatcherContext.dispatchWithContext(runnable, IoDispatcher.ioContext, false)
  }

  override fun dispatchYield(context: CoroutineContext, runnable: Runnable) {
    return DispatcherContext.dispatchWithContext(runnable, IoDispatcher.ioContext, true)
  }
}
