/*
 * Lazily pairs each element of a wrapped sequence with its zero-based position and passes both to
 * a transformer, one element per call to next.
 */
package unnamed

internal class IndexedTransformSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (Int, T) -> R
) : Sequence<R> {

    /**
     * Each call creates a fresh counter, so every separate iteration numbers its elements from 0.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        var index = 0;
        val iterator = sequence.iterator()
        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
        override fun next(): R {
            val current = index++
            // index wrapped past Int.MAX_VALUE
            if (current < 0) throw ArithmeticException("Index overflow has happened.")
            return transformer(current, iterator.next())
        }
    }
}
