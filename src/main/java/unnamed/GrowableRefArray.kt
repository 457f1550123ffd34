package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

/** A grow-only array indexed by Int, backed by an [AtomicReferenceArray] that is replaced as a whole when it grows. */
class GrowableRefArray<T : Any>(initialLength: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T?>(initialLength)

    fun currentLength(): Int = array.length()

    /** @return the element at [index], or null if [index] is out of range. */
    operator fun get(index: Int): T? {
        // The field is read once, so the length check and the get use the same array even if it is
        // replaced meanwhile.
        val currentArray = array
        return if (index < currentArray.length()) currentArray.get(index) else null
    }

    /** Sets [value] at [index], growing the array when [index] is out of range. */
    fun setSynchronized(index: Int, value: T) {
        val currentArray = array
        val currentLength = currentArray.length()

        if (index < currentLength) {
            currentArray.set(index, value)
        } else {
            // Grows to at least double. Length 4 and index 5 gives 8; index 20 gives 21.
            val newArray = AtomicReferenceArray<T?>((index + 1).coerceAtLeast(currentLength * 2))
            for (i in 0 until currentLength) newArray.set(i, currentArray.get(i))
            newArray.set(index, value)
            // Published only after copying, so readers never see a partly filled array.
            array = newArray
        }
    }
}
