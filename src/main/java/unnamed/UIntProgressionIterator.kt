/*
 * Walks first to last with a signed step using unsigned arithmetic. A step of -2 becomes
 * UInt.MAX_VALUE - 1u, so adding it wraps around and acts as subtracting 2. For example, 5u to 3u
 * yields 5u, then 3u.
 */
package unnamed

private class UIntProgressionIterator(first: UInt, last: UInt, step: Int): Iterator<UInt> {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step = step.toUInt()
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    /** Returns next element as [UInt]. */
    override fun next(): UInt {
        val value = next
        // Stopping relies on reaching finalElement exactly, so last must be a whole number of
        // steps from first.
        if (value == finalElement) {
            // In an empty progression, next already equals finalElement with hasNext false, so the
            // first call throws.
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
