package unnamed

/**
 * A sequence which returns the results of applying [transform] to pairs of elements of two sequences.
 */
internal class ZipSequence<T1, T2, out V>(
    private val sequence1: Sequence<T1>,
    private val sequence2: Sequence<T2>,
    private val transform: (a: T1, b: T2) -> V
) : Sequence<V> {
    /**
     * Each call returns a fresh iterator pair, so the sequence can be iterated again if both
     * sources allow it.
     */
    override fun iterator(): Iterator<V> = object : Iterator<V> {
        val iterator1 = sequence1.iterator()
        val iterator2 = sequence2.iterator()
        override fun next(): V = transform(iterator1.next(), iterator2.next())
        // Stops at the shorter sequence. Example: with three and five elements, three results are
        // produced and the rest are never read.
        override fun hasNext(): Boolean = iterator1.hasNext() && iterator2.hasNext()
    }
}
