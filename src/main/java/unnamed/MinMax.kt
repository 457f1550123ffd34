package unnamed

/**
 * Returns the largest of three values according to the order specified by the given [comparator].
 */
public inline fun <T> maxOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    // b and c are compared first, then a against the winner; a wins on ties.
    return maxOf(a, maxOf(b, c, comparator), comparator)
}

/**
 * Returns the smallest of three values according to the order specified by the given [comparator].
 */
public inline fun <T> minOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    // b and c are compared first, then a against the winner; a wins on ties.
    return minOf(a, minOf(b, c, comparator), comparator)
}

/**
 * Returns the largest of two values according to the order specified by the given [comparator].
 */
public fun <T> maxOf(a: T, b: T, comparator: Comparator<in T>): T {
    // With >= 0, a tie returns a, the first argument.
    return if (comparator.compare(a, b) >= 0) a else b
}

/**
 * Returns the smallest of two values according to the order specified by the given [comparator].
 */
public fun <T> minOf(a: T, b: T, comparator: Comparator<in T>): T {
    // With <= 0, a tie returns a, the first argument.
    return if (comparator.compare(a, b) <= 0) a else b
}

/**
 * Returns the largest of two or more values according to the order specified by the given [comparator].
 */
public fun <T> maxOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var max = a
    // Strict < keeps the earliest of equal maxima; with no other values, a is returned.
    for (e in other) if (comparator.compare(max, e) < 0) max = e
    return max
}

/**
 * Returns the smallest of two or more values according to the order specified by the given [comparator].
 */
public fun <T> minOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var min = a
    // Strict > keeps the earliest of equal minima; with no other values, a is returned.
    for (e in other) if (comparator.compare(min, e) > 0) min = e
    return min
}
