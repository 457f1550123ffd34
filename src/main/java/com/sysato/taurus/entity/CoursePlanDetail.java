/*
 * Serializable training plan detail with its schedule weeks, progress and join data. Five
 * predicates map the status string to the plan's states. getPlanDate turns a join timestamp and a
 * week count into a display range. The range uses month-day only when start and end fall in the
 * same year; otherwise both ends go through the full Chinese date formatter.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import unnamed.TimeFormatUtils;

public class CoursePlanDetail implements Serializable {

    public long id;
    public String name;
    public String description;
    public int cycle;
    public int frequency;
    public String overview;
    public List<String> devices;
    public List<String> effects;
    public String status;

    public List<PlanScheduleWeek> weeks;
    public CourseCategory latestJoinedPlan;
    public PlanProgress progress;

    //join data
    public long userPlanId;
    public long joinDate;

    public boolean isNotJoin() {
        return "UNJOINED".equals(status);
    }

    public boolean isJoined() {
        return "PROGRESSING".equals(status);
    }

    public boolean isCompleted() {
        return "COMPLETED".equals(status);
    }

    public boolean isFinish() {
        return "TERMINATED".equals(status);
    }

    public boolean isCompletedFinish() {
        return "COMPLETED_TERMINATED".equals(status);
    }

    public String getPlanDate(long joinDate, int weekCount) {
        StringBuffer planDate = new StringBuffer();
        // One day in milliseconds; the int product 86,400,000 fits in an int before widening to
        // long.
        long oneDay = 24 * 60 * 60 * 1000;
        long dayNum = 7 * weekCount;
        // The end is the last day of the span, not the day after it: 4 weeks from a join on day 0
        // gives 28 days minus one, so day 27.
        long endDate = joinDate + dayNum * oneDay - oneDay;
        Date startDateTime = new Date(joinDate);
        Date endDateTime = new Date(endDate);
        // Compares calendar years in the default time zone to pick the shorter month-day format.
        if (startDateTime.getYear() == endDateTime.getYear()) {
            planDate.append(TimeFormatUtils.format(joinDate,"MM月dd日"));
            planDate.append(" - ");
            planDate.append(TimeFormatUtils.format(endDate,"MM月dd日"));
        } else {
            planDate.append(TimeFormatUtils.formatToChnDateString(joinDate));
            planDate.append(" - ");
            planDate.append(TimeFormatUtils.formatToChnDateString(endDate));
        }
        return planDate.toString();
    }

    public String getPlanDate(long joinDate) {
        // Four weeks is the default span.
        return getPlanDate(joinDate,4);
    }
}
