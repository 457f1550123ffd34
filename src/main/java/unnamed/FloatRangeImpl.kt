/*
 * Half-open float range: contains accepts start but rejects endExclusive. All empty ranges are
 * equal to each other and hash to -1, whatever their bounds.
 */
package unnamed

class FloatRangeImpl : OpenEndRange<Float> {
    override val start: Float
    override val endExclusive: Float

    constructor(start: Float, endExclusive: Float) {
        this.start = start
        this.endExclusive = endExclusive
    }

    override operator fun contains(value: Float): Boolean =
        value >= this.start && value < this.endExclusive

    override fun equals(other: Any?): Boolean =
        other is FloatRangeImpl && (
            this.isEmpty() && other.isEmpty() || (this.start == other.start && this.endExclusive == other.endExclusive)
        )

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * this.start.hashCode() + this.endExclusive.hashCode()

    /**
     * Empty when start is not below the end, NaN bounds included, e.g. 2f..<2f is empty and equals
     * 5f..<1f.
     */
    override fun isEmpty(): Boolean =
        !(this.start < this.endExclusive)

    override fun toString(): String =
        "${this.start}..<${this.endExclusive}"

    private fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b
}
