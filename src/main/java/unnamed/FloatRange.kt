/*
 * Closed float interval whose emptiness comes from the ordering check, with every empty range
 * treated as equal.
 */
package unnamed

/**
 * @description Float 的一个范围
 */
internal class FloatRange(
    override val start: Float,
    override val endInclusive: Float
) : ClosedRange2<Float> {

    // 定义约束
    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    override fun contains(value: Float): Boolean = value >= start && value <= endInclusive


    /**
     * Empty when start is greater than end, e.g. 2.0..1.0; a NaN bound also makes it empty, since
     * the comparison fails.
     */
    override fun isEmpty() = !lessThanOrEquals(start, endInclusive)

    override fun equals(other: Any?): Boolean {
        // All empty ranges compare equal and share hash -1, which keeps equals and hashCode
        // consistent.
        return other is FloatRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"
}
