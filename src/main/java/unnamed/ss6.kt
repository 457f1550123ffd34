package unnamed

/**
 * Provides its values through an iterator.
 *
 * @param [T] the type of element returned by the iterator.
 */
fun interface ss6<out T> {
    /** Returns an [Iterator] over the values. */
    operator fun iterator(): Iterator<T>
}
