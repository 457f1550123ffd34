/*
 * Pairs an element source with a rule that gives each element's key.
 */
package unnamed

interface KeyedSequence<T, K> {
    fun sourceIterator(): Iterator<T>
    fun keyOf(element: T): K
}
