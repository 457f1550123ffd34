/*
 * Walks from first toward last by step, stopping once the value equals last.
 */
package unnamed

class IntRangeIterator(first: Int, private val last: Int, val step: Int) : IntIterator() {
    private var hasMore = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first else last

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        // Empty ranges start with next at last and hasMore false, so they throw at once. Reaching
        // last clears hasMore.
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
