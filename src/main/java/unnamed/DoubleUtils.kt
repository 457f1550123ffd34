package unnamed

object DoubleUtils {
    /**
     * True for a finite value with no fractional part, e.g. 60.0 but not 60.5.
     */
    @JvmStatic
    fun isIntegerValue(value: Double): Boolean = !value.isInfinite() && value == Math.floor(value)

    /**
     * The share of done in target as a whole percentage, at most 100, e.g. 2 of 3 gives 66.
     */
    @JvmStatic
    fun calculatProgres(done: Int, target: Int): Int = minOf(100, done * 100 / target)
}
