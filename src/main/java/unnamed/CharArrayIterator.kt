/*
 * Walks a char array front to back as a CharIterator, failing with NoSuchElementException once
 * past the end.
 */
package unnamed

import java.util.NoSuchElementException

private class CharArrayIterator(private val array: CharArray) : CharIterator() {
    private var index = 0
    override fun hasNext() = index < array.size

    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so index stays at the array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
