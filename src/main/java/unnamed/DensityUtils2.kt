package unnamed

/**
 * The dp and week-day helpers of MiscExtensions.kt, for callers that name a holder,
 * e.g. DensityUtils2.dp2px(100).
 */
object DensityUtils2 {

    @JvmStatic
    fun dp2px(value: Number): Int = value.dp2px()

    @JvmStatic
    fun toMakeSenseWeekDay(weekDay: Int): Int = weekDay.toMakeSenseWeekDay()
}
