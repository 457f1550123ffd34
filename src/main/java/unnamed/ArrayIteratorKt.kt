package unnamed

/**
 * Represents the given array as [Iterator].
 */
public fun <T> iterator(array: Array<out T>): Iterator<T> {
    // Iterates the array in place, in index order.
    return ArrayIterator(array)
}
