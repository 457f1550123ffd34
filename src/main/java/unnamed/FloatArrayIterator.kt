/*
 * Iterates a FloatArray in order; reading past the end restores the index and throws
 * NoSuchElementException, so hasNext stays false.
 */
package unnamed

import java.util.NoSuchElementException

private class FloatArrayIterator(private val array: FloatArray) : FloatIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextFloat(): Float {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
