/*
 * Lazily pairs each element of a sequence with its zero-based position, with each iterator call
 * starting a fresh counter; the suppression allows calling the standard library's internal
 * throwIndexOverflow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * Sequence that pairs every element of [sequence] with its position.
 */
class IndexingSequence<T>(private val sequence: Sequence<T>) : Sequence<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> {
        class IndexingIterator : Iterator<IndexedValue<T>> {
            var index: Int = 0
            val iterator: Iterator<T> = sequence.iterator()

            override fun hasNext(): Boolean {
                return iterator.hasNext()
            }

            override fun next(): IndexedValue<T> {
                // Past Int.MAX_VALUE the post-increment wraps negative, so a negative current
                // means overflow, caught before the element is consumed; the first element gets 0.
                val current = index++
                if (current < 0) {
                    throwIndexOverflow()
                }
                return IndexedValue(current, iterator.next())
            }
        }
        return IndexingIterator()
    }
}
