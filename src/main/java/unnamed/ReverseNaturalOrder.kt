/*
 * Orders comparable values from largest to smallest by swapping the arguments, and its reversed
 * form is NaturalOrderComparator.
 */
package unnamed

private object ReverseNaturalOrder : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
