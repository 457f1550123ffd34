/*
 * Walks a DoubleArray from index 0 to the end as a DoubleIterator.
 */
package unnamed

import java.util.NoSuchElementException

internal class DoubleArrayIterator(private val array: DoubleArray) : DoubleIterator() {

    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Reverting the increment keeps index at the array size after a failed read, so
            // hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
