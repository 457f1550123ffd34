package unnamed

/**
 * A sequence that can be sliced through [take] and [drop].
 */
internal interface SliceableSequence<out T> : Sequence<T> {
    /**
     * As members, these win over Sequence's take and drop extensions.
     */
    fun take(n: Int): Sequence<T>
    fun drop(n: Int): Sequence<T>
    override fun iterator(): Iterator<T>
}
