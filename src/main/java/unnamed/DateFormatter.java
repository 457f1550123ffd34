package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration texts. Durations are in milliseconds.
 */
public class DateFormatter {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    protected DateFormatter() {
    }

    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * Formats in the given time zone, e.g. "GMT+00:00" to show a duration as a clock time.
     */
    public static String format(long timeMillis, String pattern, String timeZone) {
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setTimeZone(java.util.TimeZone.getTimeZone(timeZone));
        return sdf.format(new Date(timeMillis));
    }

    /**
     * Parses time with pattern; unparsable text throws, so the caller keeps its own default.
     */
    public static long convert2Millis(String time, String pattern) throws ParseException {
        final Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        return date == null ? 0 : date.getTime();
    }

    public static String formatToDateString(long timeMillis) {
        return format(timeMillis, "yyyy-MM-dd");
    }

    public static String formatToChnDateString(long timeMillis) {
        return format(timeMillis, "yyyy年MM月dd日");
    }

    /**
     * The completion date of a course, e.g. 2024.03.05.
     */
    public static String descriptiveData(long timeMillis) {
        return format(timeMillis, "yyyy.MM.dd");
    }

    /**
     * A live start time: "今天 HH:mm", "明天 HH:mm", or "M月d日 HH:mm" for other days.
     */
    public static String formatLiveTime(long startMillis) {
        if (isToday(startMillis)) {
            return "今天 " + format(startMillis, "HH:mm");
        }
        if (isTomorrow(startMillis)) {
            return "明天 " + format(startMillis, "HH:mm");
        }
        return format(startMillis, "M月d日 HH:mm");
    }

    /**
     * A course length in whole minutes, e.g. "15分钟".
     */
    public static String formatCardTime(long periodMillis) {
        return millis2MinuteString(periodMillis) + "分钟";
    }

    public static String formatCourseTime(long periodMillis) {
        return formatCardTime(periodMillis);
    }

    public static long millis2Second(long millis) {
        return millis / SECOND;
    }

    public static long millis2Minute(long millis) {
        return millis / MINUTE;
    }

    public static long millis2Hour(long millis) {
        return millis / HOUR;
    }

    public static long millis2Day(long millis) {
        return millis / DAY;
    }

    public static String millis2MinuteString(long millis) {
        return String.valueOf(millis2Minute(millis));
    }

    /**
     * Whole days from now until timeMillis, counting a started day as one; 0 when it has passed.
     */
    public static long betweenNowMillis2Day(long timeMillis) {
        final long diff = timeMillis - System.currentTimeMillis();
        return diff <= 0 ? 0 : (diff + DAY - 1) / DAY;
    }

    /**
     * A duration as HH:mm.
     */
    public static String formatToHourMin(long millis) {
        final long minutes = Math.max(0, millis) / MINUTE;
        return String.format(Locale.CHINA, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * A duration as mm:ss, or H:mm:ss from one hour up.
     */
    public static String formatToHourMinSecond(long millis) {
        final long seconds = Math.max(0, millis) / SECOND;
        final long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatToHourMinSec(long millis) {
        return formatToHourMinSecond(millis);
    }

    public static String formatToHourMinForPlay(long millis) {
        return formatToHourMinSecond(millis);
    }

    /**
     * A duration in Chinese units, e.g. "1小时2分3秒"; leading zero units are left out.
     */
    public static String formatToHourMinSecWithCh(long millis) {
        final long seconds = Math.max(0, millis) / SECOND;
        final long hours = seconds / 3600;
        final long minutes = seconds % 3600 / 60;
        final StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        return sb.append(seconds % 60).append("秒").toString();
    }

    public static long todayStart() {
        return startOfDay(Calendar.getInstance()).getTimeInMillis();
    }

    /**
     * Monday 00:00 of this week.
     */
    public static long weekStart() {
        final Calendar c = startOfDay(Calendar.getInstance());
        final int daysFromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        return c.getTimeInMillis();
    }

    /**
     * The last millisecond of this week's Sunday.
     */
    public static long weekEnd() {
        return weekStart() + 7 * DAY - 1;
    }

    public static boolean isToday(Long timeMillis) {
        return isDaysFromToday(timeMillis, 0);
    }

    public static boolean isTomorrow(Long timeMillis) {
        return isDaysFromToday(timeMillis, 1);
    }

    private static boolean isDaysFromToday(Long timeMillis, int days) {
        if (timeMillis == null) {
            return false;
        }
        final Calendar day = startOfDay(Calendar.getInstance());
        day.add(Calendar.DAY_OF_MONTH, days);
        final long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return timeMillis >= start && timeMillis < day.getTimeInMillis();
    }

    private static Calendar startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
