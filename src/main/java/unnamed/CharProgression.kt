package unnamed

public open class CharProgression
/**
 * last is snapped to a reachable element: 'a'..'e' step 3 gives last 'd'.
 */
internal constructor(start: Char, endInclusive: Char, step: Int) : Iterable<Char>
{
    init
    {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // -Int.MIN_VALUE overflows back to itself, so toString and reversing would go wrong.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: Char = start

    /**
     * The last element in the progression.
     */
    public val last: Char = getProgressionLastElement(start.toInt(), endInclusive.toInt(), step).toChar()
    /**
     * The step of the progression.
     */
    public val step: Int = step

    // Walks from first to the precomputed last, so it never passes endInclusive.
    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)

    /** Checks if the progression is empty.
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    // All empty progressions are equal regardless of bounds or step.
    override fun equals(other: Any?): Boolean = other is CharProgression && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last && step == other.step)

    // Empty ones share -1 to match equals. Example: 'a'..'c' step 1 gives 31*(31*97+99)+1 = 96287.
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (31 * first.toInt() + last.toInt()) + step)

    // Negative steps print as downTo with the absolute step, e.g. "e downTo a step 2".
    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    companion object
    {
        /**
         * Creates CharProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * @param step the number by which each element of the progression is incremented on each step.
         */
        public fun fromClosedRange(rangeStart: Char, rangeEnd: Char, step: Int): CharProgression = CharProgression(rangeStart, rangeEnd, step)
    }
}
