/*
 * Hands out increasing Long values by incrementing a volatile field atomically; because it starts
 * at 1, the first next() returns 2.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater

class SequenceCounter {
    @Volatile
    private var number: Long = 1L

    fun next(): Long {
        return numberUpdater.incrementAndGet(this)
    }

    companion object {
        @JvmStatic
        private val numberUpdater: AtomicLongFieldUpdater<SequenceCounter> = AtomicLongFieldUpdater.newUpdater(SequenceCounter::class.java, "number")
    }
}
