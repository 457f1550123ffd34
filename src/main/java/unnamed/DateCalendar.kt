/*
 * Derives calendar data from java.util.Calendar, using its zero-based months and 1 to 7 weekdays.
 * dayCountOfMonth and nextMonth feed eightDays, which walks forward from today. It copies each day
 * into a new Date before stepping a mutable cursor.
 */
package unnamed

import com.sysato.taurus.ui.main.datasource.entity.Date
import java.util.Calendar

/**
 * Description:日历信息获取接口
 *
 */
interface DateCalendar {
    /**
     * 当前日期
     */
    fun currentDate(): Date {
        val calendar = Calendar.getInstance()
        return Date(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH],
            calendar[Calendar.DAY_OF_WEEK]
        )
    }

    /**
     * 月份总天数
     * 例如2017.2月 = 28天
     */
    fun dayCountOfMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        // Sets day 1 along with year and month, so a current day such as the 31st cannot roll a
        // short month over into the next one.
        calendar[year, month] = 1
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }


    fun dayCountOfMonth(date: Date) = dayCountOfMonth(date.year, date.month)

    /**
     * 获取从当前日期开始的七天数据
     */
    fun eightDays(time: Long): MutableList<Date> {
        val result = mutableListOf<Date>()
        val dayOfMonth = getDayOfMonthByTime(time)
        var currentDate = currentDate()
        val countOfMonth = dayCountOfMonth(currentDate)
        /**then add 7 days*/
        for (item in 0..6) {
            val newDate =
                Date(currentDate.year, currentDate.month, currentDate.dayOfMonth, currentDate.week)
            newDate.index = item
            newDate.isSelect = newDate.dayOfMonth == dayOfMonth
            newDate.spanMonth = currentDate.spanMonth
            result.add(newDate)
            currentDate.apply {
                // Calendar numbers weekdays 1 to 7, so after 7 the value wraps to 1.
                week = if (week > 6) 1 else week + 1
                if (this.dayOfMonth < countOfMonth) {
                    this.dayOfMonth = this.dayOfMonth + 1
                    // Clearing the label on ordinary steps means only the first entry of a new
                    // month carries spanMonth.
                    spanMonth = null
                } else {
                    // On the month's last day, e.g. day 31 of month 0, the cursor moves to day 1
                    // of month 1, labelled "2月" because the month is zero-based.
                    currentDate = nextMonth(this).apply { spanMonth = "${month + 1}月" }
                }
            }
        }
        return result
    }

    fun getDayOfMonthByTime(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar[Calendar.DAY_OF_MONTH]
    }

    /**
     * 获取下个月
     */
    fun nextMonth(date: Date): Date {
        // Month 11 wraps to month 0 of the next year; the weekday is carried over unchanged.
        val currentMonth = date.month + 1
        val currentYear = if (currentMonth > 11) date.year + 1 else date.year
        return Date(currentYear, if (currentMonth > 11) 0 else currentMonth, 1, date.week)
    }
}
