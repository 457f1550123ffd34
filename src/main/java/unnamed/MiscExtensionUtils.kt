package unnamed

/**
 * The dp and week-day helpers of MiscExtensions.kt, for callers that name a holder,
 * e.g. MiscExtensionUtils.dp2px(100).
 */
object MiscExtensionUtils {

    @JvmStatic
    fun dp2px(value: Number): Int = value.dp2px()

    @JvmStatic
    fun toMakeSenseWeekDay(weekDay: Int): Int = weekDay.toMakeSenseWeekDay()
}
