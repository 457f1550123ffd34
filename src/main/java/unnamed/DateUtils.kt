/*
 * Turns epoch-millisecond times into display strings and day comparisons, using the device's
 * default time zone and locale through Calendar and SimpleDateFormat. Relative labels come either
 * from string resources through the app context or from fixed literals, with DayChecker deciding
 * which literal applies.
 */
package unnamed

import com.sysato.virgo.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {

    /**
     * Read from resources once, when the object is first used, so it keeps the locale of that
     * moment.
     */
    val FORMAT_MD_EEEE = AppContext.getContext().getString(R.string.time_format_md) + " E"

    val FORMAT_YYYY_MM_DD = "yyyy_MM_dd"

    /**
     * Returns the last millisecond of the current local day, 23:59:59.999.
     */
    fun endOfToday() : Long {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 23
        cal[Calendar.MINUTE] = 59
        cal[Calendar.SECOND] = 59
        cal[Calendar.MILLISECOND] = 999
        return cal.timeInMillis
    }

    fun format(timeInMillis: Long, format: String) : String{
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        return formatter.format(timeInMillis)
    }

    /**
     * Each unit subtracts the whole amount of the next larger unit. For example, 90,061,000 ms is
     * 25 h 1 min 1 s, and the 24 h of the whole day are dropped, giving 01:01:01.
     */
    fun getFormatTimeByMillisecond(millisecond: Long) =
        millisecond.run {
            val hours = TimeUnit.MILLISECONDS.toHours(this) -
                    TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(this))
            val minutes = TimeUnit.MILLISECONDS.toMinutes(this) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(this))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(this) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this))

            "%02d".format(hours) + ":" + "%02d".format(minutes) + ":" + "%02d".format(seconds)
        }

    /**
     * Labels a time as today, tomorrow or the day after tomorrow from resource strings, and
     * otherwise formats it with the given pattern.
     */
    fun getRecentDayStr(timeInMillis : Long, format: String) : String{
        var res : String
        val nowCal = Calendar.getInstance()
        val tomorrowCal = Calendar.getInstance()
        nowCal[Calendar.HOUR_OF_DAY] = 0
        nowCal[Calendar.MINUTE] = 0
        nowCal[Calendar.SECOND] = 0
        nowCal[Calendar.MILLISECOND] = 0
        // Tomorrow is taken as local midnight plus exactly 24 hours, so each window spans a fixed
        // 24 hours even across a daylight-saving change.
        tomorrowCal.timeInMillis = nowCal.timeInMillis + 1000 * 60 * 60 * 24
        // The ranges are half-open, so a time exactly at the next midnight falls into the
        // following day's window.
        res = if(timeInMillis in (nowCal.timeInMillis until tomorrowCal.timeInMillis)){
            AppContext.getContext().resources.getString(R.string.today)
        }
            else if(timeInMillis in (nowCal.timeInMillis + 1000 * 60 * 60 * 24 until tomorrowCal.timeInMillis + 1000 * 60 * 60 * 24)){
            AppContext.getContext().resources.getString(R.string.tomorrow)
        }
        else if(timeInMillis in (nowCal.timeInMillis + 1000 * 60 * 60 * 24 * 2 until tomorrowCal.timeInMillis + 1000 * 60 * 60 * 24 * 2)){
            AppContext.getContext().resources.getString(R.string.day_after_tomorrow)
        }
        else{
            format(timeInMillis, format)
        }
        return res
    }

    /**
     * Compares calendar dates as yyyy_MM_dd strings in the default time zone, so 23:59 and 00:00
     * of the next day are different days.
     */
    fun isSameDay(time1: Long, time2: Long) : Boolean{
        val sd1 = format(time1, FORMAT_YYYY_MM_DD)
        val sd2 = format(time2, FORMAT_YYYY_MM_DD)
        return sd1 == sd2
    }

    fun isWithinTwoDay(time: Long): Boolean {
        return DayChecker.isToday(time) || DayChecker.isYesterday(time) || DayChecker.isBeforeYesterday(time)
    }

    /**
     * The checks run in order and the first match wins, so a time that is both today and in the
     * current week gets the today label. The last two branches put a DayChecker value before a
     * literal suffix.
     */
    fun transformDMYString(time: Long): String {
        if (DayChecker.isToday(time)) {
            return "今天"
        } else if (DayChecker.isYesterday(time)) {
            return "昨天"
        } else if (DayChecker.isBeforeYesterday(time)) {
            return "前天"
        } else if (DayChecker.isTomorrow(time)) {
            return "明天"
        } else if (DayChecker.isAfterTomorrow(time)) {
            return "后天"
        } else if (DayChecker.isCurrentWeek(time)) {
            return "本周"
        } else if (DayChecker.isBeforeWeek(time)) {
            return "上周"
        } else if (DayChecker.isCurrentMonth(time)) {
            return "本月"
        } else if (DayChecker.isBeforeMonth(time)) {
            return "上月"
        } else if (DayChecker.isYear(time)) {
            return "${DayChecker.getMonth(time)}月"
        } else if (DayChecker.isBeforeYear(time)) {
            return "去年"
        } else {
            return "${DayChecker.getBeforeYears(time)}年"
        }
    }

}
