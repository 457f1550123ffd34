package unnamed

import android.widget.TextView
import com.sysato.taurus.R
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Number and course text formats: grouped numbers, levels, durations and dates. Also called as
 * NumberFormatUtils.
 */
object NumberFormatUtils {
    /**
     * Rounds half up to one decimal and drops a trailing zero, e.g. 1.25f gives "1.3" and 2.0f "2".
     */
    @JvmStatic
    fun getFormatOneRoundDecimal(value: Float): String {
        val format = DecimalFormat("0.#")
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value.toDouble())
    }

    /**
     * Groups thousands and keeps up to two decimals, e.g. 12345 gives "12,345" and 3.0f "3".
     */
    @JvmStatic
    fun getThousandsFormat(value: Number): String = DecimalFormat("#,##0.##").format(value)

    /**
     * Groups thousands and keeps two decimals, e.g. 1299 gives "1,299.00": a price.
     */
    @JvmStatic
    fun numToThousand00(value: Double): String = DecimalFormat("#,##0.00").format(value)

    /**
     * A course intensity as its level, e.g. 3 gives "L3"; no level (0 or less) gives "".
     */
    @JvmStatic
    fun getCourseLevel(intensity: Int): String = if (intensity > 0) "L$intensity" else ""

    @JvmStatic
    fun getSegmentLevel(intensity: Int): String = getCourseLevel(intensity)

    /**
     * A course length in whole minutes with a space before the unit, e.g. "15 分钟".
     */
    @JvmStatic
    fun getDurationWithBlank(periodMillis: Long): String = DateFormatter.millis2MinuteString(periodMillis) + " 分钟"

    /**
     * A course length in whole minutes, e.g. "15分钟".
     */
    @JvmStatic
    fun getDurationNotWithBlank(periodMillis: Long): String = DateFormatter.formatCardTime(periodMillis)

    /**
     * A week's title from its first and last day, e.g. "3.4-3.10".
     */
    @JvmStatic
    fun getDurtionTitle(startMillis: Long, endMillis: Long): String =
        DateFormatter.format(startMillis, "M.d") + "-" + DateFormatter.format(endMillis, "M.d")

    /**
     * The day part of a live start time, followed by a space: "今天 ", "明天 " or "M月d日 ".
     */
    @JvmStatic
    fun getLiveDate(startMillis: Long): String = when {
        DateFormatter.isToday(startMillis) -> "今天 "
        DateFormatter.isTomorrow(startMillis) -> "明天 "
        else -> DateFormatter.format(startMillis, "M月d日 ")
    }

    /**
     * The unit of a training result as given; none gives "".
     */
    @JvmStatic
    fun getUnitString(unit: String?): String = unit.orEmpty()

    /**
     * Shows the completion date of a done course (finishTime above 0), else its online date.
     */
    @JvmStatic
    fun setCourseTime(textView: TextView, finishTime: Long, onlineTime: Long) {
        val context = textView.context
        textView.text = if (finishTime > 0) {
            context.getString(R.string.completed_whit_date, DateFormatter.descriptiveData(finishTime))
        } else {
            context.getString(R.string.course_detail_online_time_format, DateFormatter.descriptiveData(onlineTime))
        }
    }

    /**
     * A plan's time text: its completion date when completeTime is above 0, else its calendar date.
     */
    @JvmStatic
    fun setCoursePlanTime(completeTime: Long, calendarTime: Long): String = if (completeTime > 0) {
        AppContext.getContext().getString(R.string.completed_whit_date, DateFormatter.descriptiveData(completeTime))
    } else {
        DateFormatter.descriptiveData(calendarTime)
    }
}

fun Float.getFormatOneRoundDecimal(): String = NumberFormatUtils.getFormatOneRoundDecimal(this)
