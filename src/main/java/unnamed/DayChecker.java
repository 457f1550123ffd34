package unnamed;

import java.util.Calendar;

/**
 * Which day, week, month or year a time falls in, relative to now; also the texts of
 * {@link DateFormatter}.
 */
public final class DayChecker extends DateFormatter {

    private DayChecker() {
        super();
    }

    private static Calendar calendarOf(long timeMillis) {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        return c;
    }

    /**
     * Whether time falls on the day that is days after today (negative for earlier days).
     */
    private static boolean isDayFromToday(long timeMillis, int days) {
        final Calendar day = calendarOf(todayStart());
        day.add(Calendar.DAY_OF_MONTH, days);
        final long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return timeMillis >= start && timeMillis < day.getTimeInMillis();
    }

    public static boolean isYesterday(long timeMillis) {
        return isDayFromToday(timeMillis, -1);
    }

    public static boolean isBeforeYesterday(long timeMillis) {
        return isDayFromToday(timeMillis, -2);
    }

    public static boolean isAfterTomorrow(long timeMillis) {
        return isDayFromToday(timeMillis, 2);
    }

    public static boolean isCurrentWeek(long timeMillis) {
        return timeMillis >= weekStart() && timeMillis <= weekEnd();
    }

    public static boolean isBeforeWeek(long timeMillis) {
        final long thisWeek = weekStart();
        final Calendar c = calendarOf(thisWeek);
        c.add(Calendar.DAY_OF_MONTH, -7);
        return timeMillis >= c.getTimeInMillis() && timeMillis < thisWeek;
    }

    private static int monthIndex(Calendar c) {
        return c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
    }

    public static boolean isCurrentMonth(long timeMillis) {
        return monthIndex(calendarOf(timeMillis)) == monthIndex(Calendar.getInstance());
    }

    public static boolean isBeforeMonth(long timeMillis) {
        return monthIndex(calendarOf(timeMillis)) == monthIndex(Calendar.getInstance()) - 1;
    }

    public static boolean isYear(long timeMillis) {
        return getBeforeYears(timeMillis) == 0;
    }

    public static boolean isBeforeYear(long timeMillis) {
        return getBeforeYears(timeMillis) == 1;
    }

    /**
     * Month of the year, 1 to 12.
     */
    public static int getMonth(long timeMillis) {
        return calendarOf(timeMillis).get(Calendar.MONTH) + 1;
    }

    /**
     * How many calendar years ago time is, e.g. 1 for any day of last year.
     */
    public static int getBeforeYears(long timeMillis) {
        return Calendar.getInstance().get(Calendar.YEAR) - calendarOf(timeMillis).get(Calendar.YEAR);
    }
}
