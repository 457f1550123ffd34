/*
 * Wraps a lock so that acquiring it polls for cancellation: lock() retries tryLock in 50 ms slices
 * and runs checkCancelled between attempts. An interrupt goes to the handler instead of
 * propagating, and the lock is then not held.
 */
package unnamed

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableLock(
    lock: Lock,
    private val checkCancelled: Runnable,
    private val interruptedExceptionHandler: (InterruptedException) -> Unit
) : ForwardingLock(lock) {
    constructor(
        checkCancelled: Runnable,
        interruptedExceptionHandler: (InterruptedException) -> Unit
    ) : this(ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    override fun lock() {
        try {
            // Check cancellation while acquiring lock
            while (!delegate().tryLock(50L, TimeUnit.MILLISECONDS)) checkCancelled.run()
        } catch (ex: InterruptedException) {
            interruptedExceptionHandler(ex)
        }
    }
}
