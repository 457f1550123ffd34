package unnamed

/**
 * A sequence which returns the results of applying the given [transformer] function to the underlying [sequence].
 * /// 一个序列，它返回将给定的转换器函数应用于底层序列的结果。
 *
 * The operation is _intermediate_ and _stateless_.
 * /// 这个操作是中间操作，不需要维护状态。
 *
 * @param sequence A sequence to be transformed.
 * @param transformer A function that takes an element from a given sequence and returns a result
 *   of the transformation applied to the element.
 */
class TransformingSequence<T, R>(
        private val sequence: Sequence<T>,/**原始序列*/
        private val transformer: (T) -> R/**转换器*/
) : Sequence<R> {
    /**
     * Each call builds a new iterator over the source, so the transformer runs again on every pass
     * and only as elements are pulled.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun hasNext() = iterator.hasNext()
        override fun next() = transformer(iterator.next())/**返回转换后的值*/
    }

    /**
     * Passes the original sequence and transformer through instead of wrapping this sequence,
     * which avoids one extra layer per element.
     */
    internal fun <E> flatten(iterator: (R) -> Iterator<E>): Sequence<E> {
        return FlatteningSequence(sequence, transformer, iterator)
    }
}
