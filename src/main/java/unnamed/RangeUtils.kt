/*
 * Provides range builders for comparable values, doubles and floats, each returning one of the
 * range classes. It also has a check that throws IllegalArgumentException, naming the step, when
 * the passed flag is false.
 */
package unnamed

fun checkStepIsPositive(isPositive: Boolean, step: Number) {
    if (!isPositive) throw IllegalArgumentException("Step must be positive, was: $step.")
}

/**
 * Null-tolerant membership test: a null element is never contained; otherwise the range's own
 * contains decides.
 */
private operator fun <T, R> R.contains(element: T?): Boolean
        where T : Comparable<T>, R : ClosedRange<T>, R : Iterable<T> =
    element != null && contains(element)

operator fun <T : Comparable<T>> T.rangeTo(that: T): ClosedRange<T> = ComparableRange(this, that)

fun <T : Comparable<T>> T.rangeUntil(that: T): OpenEndRange<T> = ComparableOpenEndRange(this, that)

private operator fun <T, R> R.contains(element: T?): Boolean
        where T : Comparable<T>, R : OpenEndRange<T>, R : Iterable<T> =
    element != null && contains(element)

operator fun Double.rangeTo(that: Double): ClosedFloatingPointRange<Double> = ClosedDoubleRange(this, that)

fun Double.rangeUntil(that: Double): OpenEndRange<Double> = OpenEndDoubleRange(this, that)

operator fun Float.rangeTo(that: Float): ClosedFloatingPointRange<Float> = ClosedFloatRange(this, that)

