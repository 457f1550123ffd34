package unnamed

public abstract class SequenceScope<in T> {
    /**
     * Yields a value.
     */
    public abstract suspend fun yield(element: T)

    /**
     * Yields all values from the [iterator].
     */
    public abstract suspend fun yieldAll(iterator: Iterator<T>)

    /**
     * Yields all values from the [elements]; an empty collection yields nothing.
     */
    public suspend fun yieldAll(elements: Iterable<T>): Unit {
        // An empty collection returns at once without building an iterator or suspending.
        return if (elements is Collection && elements.isEmpty()) Unit else yieldAll(elements.iterator())
    }

    /**
     * Yields all values from the [sequence].
     */
    public suspend fun yieldAll(sequence: Sequence<T>): Unit = yieldAll(sequence.iterator())
}
