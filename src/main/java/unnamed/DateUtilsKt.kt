/*
 * Extension helpers turn epoch-millisecond Longs into Calendar fields, durations, day and week
 * boundaries, and formatted text, using the default time zone and locale. Long properties read a
 * new Calendar from getCalendar. The today checks first snap a reference Calendar to midnight, and
 * the week helpers set firstDayOfWeek to Monday before moving DAY_OF_WEEK.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 时间（从0开始的毫秒数）转Calendar
 * */
fun Long.getCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return calendar
}

val Calendar.day: Int get() = get(Calendar.DAY_OF_MONTH)

/**
 * 周日：1
 * 周一：2
 * 周二：3
 * 周三：4
 * 周四：5
 * 周五：6
 * 周六：7
 * */
val Calendar.dayWeek: Int get() = get(Calendar.DAY_OF_WEEK)

val Calendar.hours: Int get() = get(Calendar.HOUR_OF_DAY)

val Calendar.minute: Int get() = get(Calendar.MINUTE)

/**
 * Calendar.MONTH is zero-based, so January reads as 1 and December as 12.
 */
val Calendar.month: Int get() = get(Calendar.MONTH) + 1

val Calendar.second: Int get() = get(Calendar.SECOND)

val Calendar.weekOfYear: Int get() = get(Calendar.WEEK_OF_YEAR)

val Calendar.year: Int get() = get(Calendar.YEAR)

val Long.day: Int get() = getCalendar().day

val Long.hours: Int get() = getCalendar().hours

val Long.minute: Int get() = getCalendar().minute

val Long.month: Int get() = getCalendar().month

val Long.second: Int get() = getCalendar().second

val Long.year: Int get() = getCalendar().year

/**
 * Integer division truncates, so 7_199_999 ms gives 1 hour, not 2.
 */
fun Long.getMs2Hours(): Long = this / 1000 / 60 / 60

fun Long.getMs2Minute(): Long = this / 1000 / 60

fun Long.getMs2Second(): Long = this / 1000

fun Long.getMs2Day(): Long = this / 1000 / 60 / 60 / 24

/**
 * Only minutes are rounded and hours then truncate, so 119 min 40 s gives 2 hours but 119 min 20 s
 * gives 1.
 */
fun Long.ms2HoursRound(): Long = ms2MinuteRound() / 60

fun Long.ms2MinuteRound(): Long {
    val ms2Minute = getMs2Minute()
    // The leftover whole seconds decide the rounding: 90_500 ms leaves 30 seconds after 1 minute,
    // so the result is 2.
    return if (this % (1000 * 60) / 1000 >= 30) ms2Minute + 1 else ms2Minute
}

/**
 * 时间戳转所对应的周年份
 * */
fun Long.getWeekYear(): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    // 设置一周的第一天为周一
    calendar.firstDayOfWeek = Calendar.MONDAY
    // Near New Year, weekYear can differ from the calendar year when the week holding the date is
    // counted in the neighbouring year.
    return calendar.weekYear
}

/**
 * 判断该Long型时间是不是今年
 *
 * @param time 需要对比的时间，不传参入则为系统当前时间
 * */
fun Long.isThisYear(time: Long? = null): Boolean = year == (time?.getCalendar() ?: Calendar.getInstance()).year

/**
 * 判断该时间是不是今天
 *
 * @param time 需要对比的时间，不传参入则为系统当前时间
 * */
fun Long.isToday(time: Long? = null): Boolean {
    val calendar = time?.getCalendar() ?: Calendar.getInstance()
    // With reference midnight M, the receiver counts as today from M up to but excluding M +
    // 86_400_000.
    calendar.setStartTimeOfDay()
    return calendar.timeInMillis.let {
        this >= it && this - it < 1000 * 60 * 60 * 24
    }
}

/**
 * 判断该时间是不是在今天之后
 *
 * @param time 需要比较的时间
 * */
fun Long.isTodayAfter(time: Long? = null): Boolean = (time?.getCalendar() ?: Calendar.getInstance()).let {
    // True only from the next midnight onward, that is, at least one full day after the reference
    // midnight.
    it.setStartTimeOfDay()
    (this - it.timeInMillis) >= 1000 * 60 * 60 * 24
}

/**
 * 判断该时间是否在今天之前
 *
 * @param time 需要比较的时间
 * */
fun Long.isTodayBefore(time: Long? = null): Boolean = (time?.getCalendar() ?: Calendar.getInstance()).let {
    it.setStartTimeOfDay()
    // Any instant before the reference day's midnight counts, even one millisecond before it.
    this < it.timeInMillis
}

/**
 * 时间戳转所对应一周中的第几天（周日：1，周一：2，周二：3 ...）
 * */
val Long.week: Int
    get() = getCalendar().also {
        // 设置一周的第一天为周一
        it.firstDayOfWeek = Calendar.MONDAY
    }.dayWeek

/**
 * 时间戳转所对应该年的周数
 * */
val Long.weekOfYear: Int
    get() = getCalendar().also {
        // 设置一周的第一天为周一
        it.firstDayOfWeek = Calendar.MONDAY
    }.weekOfYear

/**
 * 时间戳转所对应该周周一同一时刻的时间戳
 * */
fun Long.getMonday(): Long =
    Calendar.getInstance().also {
        // Because firstDayOfWeek is set before DAY_OF_WEEK, the week runs Monday to Sunday, so a
        // Sunday moves back six days to Monday and keeps its time of day.
        it.timeInMillis = this
        // 将一周的第一天指定为周一
        it.firstDayOfWeek = Calendar.MONDAY
        // 将当前时间校准到周一（周日：1，周一：2，周二：3。。。）
        it.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    }.timeInMillis

/**
 * 时间戳转所对应该周周日同一时刻的时间戳
 * */
fun Long.getSunday(): Long =
    Calendar.getInstance().also {
        // In the Monday-first week, a Monday moves forward six days to that week's Sunday and
        // keeps its time of day.
        it.timeInMillis = this
        // 将一周的第一天指定为周一
        it.firstDayOfWeek = Calendar.MONDAY
        // 将当前时间校准到周日（周日：1，周一：2，周二：3。。。）
        it.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
    }.timeInMillis

/**
 * 设置为该日的最后一刻的时间
 * */
fun Calendar.setEndTimeOfDay(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.SECOND, 59)
    set(Calendar.MINUTE, 59)
    set(Calendar.MILLISECOND, 999)
}

/**
 * 设置为该周的周末的星期天的最后一刻的时间
 * */
fun Calendar.setEndTimeOfWeek(): Calendar = apply {
    // 将一周的第一天指定为周一
    firstDayOfWeek = Calendar.MONDAY

    // 将当前时间校准到周日（周日：1，周一：2，周二：3。。。）
    set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
    // Runs after the move to Sunday, giving Sunday 23:59:59.999 of the same Monday-first week.
    setEndTimeOfDay()
}

/**
 * 设置为该日的零点时间
 * */
fun Calendar.setStartTimeOfDay(timeMs: Int = 0): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.MILLISECOND, timeMs)
}

/**
 * 设置为该周的周一的零点时间
 * */
fun Calendar.setStartTimeOfWeek(): Calendar = apply {
    // 将一周的第一天指定为周一
    firstDayOfWeek = Calendar.MONDAY

    // 将当前时间校准到周一（周日：1，周一：2，周二：3。。。）
    set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    // Runs after the move to Monday, giving that Monday at midnight.
    setStartTimeOfDay()
}

/**
 * 时间应用的格式，如："yyyy-MM-dd HH:mm:ss"
 * @return 返回一个用于格式化该格式表示的时间的时间格式对象
 * */
fun String.str2timeFormat(): SimpleDateFormat = (SimpleDateFormat.getDateInstance() as SimpleDateFormat).also {
    // applyPattern replaces the default date pattern and throws IllegalArgumentException on a
    // malformed pattern. Each call returns a new formatter.
    it.applyPattern(this)
}

/**
 * 周日：1
 * 周一：2
 * 周二：3
 * 周三：4
 * 周四：5
 * 周五：6
 * 周六：7
 * */
val Long.weekStrCh: String
    get() = when (week) {
        1 -> "周日"
        2 -> "周一"
        3 -> "周二"
        4 -> "周三"
        5 -> "周四"
        6 -> "周五"
        7 -> "周六"
        else -> ""
    }

/**
 * The time formatted with pattern, as [DateUtils.format] does.
 */
fun Long.format(pattern: String): String = DateUtils.format(this, pattern)
