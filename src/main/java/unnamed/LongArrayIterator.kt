/*
 * Iterates a LongArray in order without boxing its values.
 */
package unnamed

import java.util.NoSuchElementException

internal class LongArrayIterator(private val array: LongArray) : LongIterator() {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so that a failed call leaves index unchanged, then rethrows the
            // error as NoSuchElementException.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
