package unnamed

/**
 * A range of values of type `Char`.
 */
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char>,
    OpenEndRange<Char> {

    public override val start: Char get() = first
    public override val endInclusive: Char get() = last
    override val endExclusive: Char
        get() {
            // Char.MAX_VALUE + 1 has no Char value, so no exclusive bound exists.
            if (endInclusive == Char.MAX_VALUE) {
                throw IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
            }
            return endInclusive + 1
        }

    public override fun contains(value: Char): Boolean = first <= value && value <= last

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    public override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds. For example, 'b'..'a' equals EMPTY.
     */
    public override fun equals(other: Any?): Boolean = other is CharRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.code + last.code)

    public override fun toString(): String = "$first..$last"

    companion object {
        /**
         * An empty range of values of type Char.
         */
        val EMPTY = CharRange('\u0001', '\u0000')
    }
}
