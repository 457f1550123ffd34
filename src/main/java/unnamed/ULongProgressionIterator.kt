package unnamed

/**
 * An iterator over a progression of values of type `ULong`.
 * @property step the number by which the value is incremented on each step.
 */
private class ULongProgressionIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    private val finalElement = last
    /**
     * A step of zero counts as negative here, so hasNext depends only on first >= last.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step = step.toULong()
    /**
     * When the range is empty, next is parked on finalElement so that next() throws.
     */
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    /**
     * Returns the next element in the iteration.
     */
    override fun next(): ULong {
        val value = next
        // Checks equality, not order, so the step must land exactly on last. Example: 1..7 step 3
        // gives 1, 4, 7.
        if (value == finalElement) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        }
        else {
            // Unsigned addition wraps; a negative Long step becomes a large ULong and acts as
            // subtraction.
            next += step
        }
        return value
    }
}
