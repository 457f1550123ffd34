/*
 * Runs a coroutine on the calling thread, which processes event-loop events and parks between them
 * until the coroutine completes. joinBlocking runs that loop, and wakeBlockedThread unparks the
 * waiting thread from other threads so the loop checks completion again. When a time source is
 * installed, it replaces LockSupport for both parking and unparking.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.unboxState

/**
 * Coroutine that blocks the current thread interruptibly.
 */
private class BlockingEventLoopCoroutine<T>(
    parentContext: CoroutineContext,
    private val blockedThread: Thread,
    private val eventLoop: EventLoop?
) : AbstractCoroutine<T>(parentContext, true, true) {
    override val isBlockingCoroutine: Boolean get() = true

    /**
     * The blocked thread is skipped because it is running, not parked, when it calls this itself.
     */
    override fun wakeBlockedThread(state: Any?) {
        // wake only if it is not the current thread
        if (Thread.currentThread() != blockedThread)  {
            val timeSource = TimeSourceProvider.getTimeSource()
            if (timeSource != null) {
                timeSource.unpark(blockedThread)
            } else LockSupport.unpark(blockedThread)
        }
    }

    fun joinBlocking(): T {
        val timeSource = TimeSourceProvider.getTimeSource()
        timeSource?.registerTimeLoopThread()
        try {
            // The matching decrement is in the finally block, so the use count stays balanced when
            // the loop throws.
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    // The coroutine is cancelled with the same exception that is then thrown,
                    // which leaves the loop.
                    if (Thread.interrupted()) throw InterruptedException().also { cancelCoroutine(it) }
                    // Without an event loop the thread parks with no timeout until it is unparked;
                    // otherwise the delay the event loop returns limits the park.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    // check completion before parking
                    if (isCompleted) break
                    val timeSource = TimeSourceProvider.getTimeSource()
                    if (timeSource != null) {
                        timeSource.parkNanos(this, parkNanos)
                    } else LockSupport.parkNanos(this, parkNanos)
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            TimeSourceProvider.getTimeSource()?.unregisterTimeLoopThread()
        }
        // now return result
        val state = this.state.unboxState()
        (state as? CompletedExceptionally)?.let { throw it.cause }
        // A CompletedExceptionally state was rethrown on the line above, so the state left here is
        // the T result.
        @Suppress("UNCHECKED_CAST")
        return state as T
    }
}
