/*
 * Iterates an IntArray's values in order without boxing, keeping the next position in index.
 */
package unnamed

import java.util.NoSuchElementException

private class IntArrayIterator(private val array: IntArray) : IntIterator() {
    private var index = 0

    override fun hasNext(): Boolean = array.size > index

    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The increment already happened, so undo it to leave index unchanged after a failed
            // call.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
