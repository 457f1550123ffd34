package unnamed

object DoubleUtils {
    /**
     * True for a finite value with no fractional part, e.g. 60.0 but not 60.5.
     */
    @JvmStatic
    fun isIntegerValue(value: Double): Boolean = !value.isInfinite() && value == Math.floor(value)
}
