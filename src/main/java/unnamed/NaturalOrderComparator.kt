/*
 * Comparator using natural compareTo order; reversing it returns the ReverseNaturalOrder object.
 */
package unnamed

private object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrder
}
