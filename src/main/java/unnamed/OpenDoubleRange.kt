/*
 * Implements a half-open range of doubles, start inclusive and end exclusive, where all empty
 * ranges are equal to each other and hash to -1 so hashing agrees with equality.
 */
package unnamed

internal class OpenDoubleRange(
  override val start: Double,
  override val endExclusive: Double,
) : OpenEndRange<Double> {

  override fun contains(value: Double): Boolean = value >= start && value < endExclusive

  /**
   * The negated comparison makes a range with a NaN bound empty, because start < NaN is false.
   */
  override fun isEmpty(): Boolean = !(start < endExclusive)

  override fun equals(other: Any?): Boolean {
    if (other is OpenDoubleRange) {
      if (isEmpty() && other.isEmpty()) {
        return true
      }
      if (start == other.start && endExclusive == other.endExclusive) {
        return true
      }
    }
    return false
  }

  override fun hashCode(): Int =
    if (isEmpty()) -1 else start.hashCode() * 31 + endExclusive.hashCode()

  override fun toString(): String = "$start..<$endExclusive"

  private fun lessThanOrEquals(a: Double, b: Double): Boolean = a <= b
}
