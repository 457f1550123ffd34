package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Sequence that will be consumed only once and throws IllegalStateException on any consecutive invocation.
 *
 * @param sequence original sequence to be wrapped.
 */
internal class OnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        // getAndSet makes a single iterator() call win even across threads; every later call finds
        // null and throws.
        val sequence = sequenceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")
        return sequence.iterator()
    }
}
