/*
 * Holds one weekday's training completeness for a weekly view, keeping the weekday both as an
 * upper-case name constant and as a numeric index. isCurDay compares the index with today's
 * weekday from the system calendar. The two name methods map the day name to Android string
 * resource ids. Equality and hashing rest only on the day name, so entries for the same day count
 * as duplicates in sets and maps.
 */
package com.sysato.virgo.training2.model;

import com.sysato.virgo.R;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/*
* 我的本周训练统计
* */
public class TrainingCompletion implements Serializable {

    public static final String MONDAY = "MONDAY";
    public static final String TUESDAY = "TUESDAY";
    public static final String WEDNESDAY = "WEDNESDAY";
    public static final String THURSDAY = "THURSDAY";
    public static final String FRIDAY = "FRIDAY";
    public static final String SATURDAY = "SATURDAY";
    public static final String SUNDAY = "SUNDAY";

    public String dayOfWeek;
    public int index;
    public float completeness;

    public TrainingCompletion(String dayOfWeek, int index, float completeness) {
        this.dayOfWeek = dayOfWeek;
        this.index = index;
        this.completeness = completeness;
    }

    public TrainingCompletion() {

    }

    /**
     * Calendar numbers Sunday 1 through Saturday 7, so subtracting one gives Sunday 0, Monday 1 up
     * to Saturday 6; on a Wednesday DAY_OF_WEEK is 4 and the result is 3.
     */
    public int calculateWeek() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Index must use the same numbering, Sunday 0 to Saturday 6, or no entry will match today.
     */
    public boolean isCurDay() {
        return calculateWeek() == index;
    }


    /**
     * dayOfWeek must be set before hashing or comparing, because calling hashCode on a null field
     * throws.
     */
    @Override
    public int hashCode() {
        return dayOfWeek.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TrainingCompletion) {
            return obj.hashCode() == hashCode();
        } else {
            return false;
        }
    }

    public int getDayOfWeekShortName() {
        calculateWeek();
        // Names other than the seven constants fall back to Monday's short label; a null name
        // makes the string switch throw.
        switch (dayOfWeek) {
            case TrainingCompletion.MONDAY:
                return R.string.week_mon_short;
            case TrainingCompletion.TUESDAY:
                return R.string.week_tue_short;
            case TrainingCompletion.WEDNESDAY:
                return R.string.week_wed_short;
            case TrainingCompletion.THURSDAY:
                return R.string.week_thu_short;
            case TrainingCompletion.FRIDAY:
                return R.string.week_fri_short;
            case TrainingCompletion.SATURDAY:
                return R.string.week_sat_short;
            case TrainingCompletion.SUNDAY:
                return R.string.week_sun_short;
        }
        return R.string.week_mon_short;
    }

    public int getDayOfWeekName() {
        // Like the short form, unknown names fall back to Monday's full label.
        switch (dayOfWeek) {
            case TrainingCompletion.MONDAY:
                return R.string.week_mon;
            case TrainingCompletion.TUESDAY:
                return R.string.week_tue;
            case TrainingCompletion.WEDNESDAY:
                return R.string.week_wed;
            case TrainingCompletion.THURSDAY:
                return R.string.week_thu;
            case TrainingCompletion.FRIDAY:
                return R.string.week_fri;
            case TrainingCompletion.SATURDAY:
                return R.string.week_sat;
            case TrainingCompletion.SUNDAY:
                return R.string.week_sun;
        }
        return R.string.week_mon;
    }
}
