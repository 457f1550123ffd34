package com.sysato.taurus.ui.challenge;

import android.content.Context;

import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.entity.CoursePlanDetail;
import com.sysato.taurus.entity.PlanScheduleDay;
import com.sysato.taurus.entity.PlanScheduleWeek;
import com.sysato.taurus.ui.course.CourseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses of one week of a plan, in day order, one course card a row (CourseAdapter's cards).
 */
public class PlanCourseAdapter extends CourseAdapter {

    public PlanCourseAdapter(Context context, int week, CoursePlanDetail planDetail) {
        super(context, coursesOf(planDetail, week));
    }

    public void updateCourseInfo(CoursePlanDetail planDetail, int week) {
        clearData();
        addAllData(coursesOf(planDetail, week));
    }

    private static List<CourseInfo> coursesOf(CoursePlanDetail planDetail, int week) {
        List<CourseInfo> courses = new ArrayList<>();
        if (planDetail == null || planDetail.weeks == null) {
            return courses;
        }
        for (PlanScheduleWeek scheduleWeek : planDetail.weeks) {
            if (scheduleWeek.week != week || scheduleWeek.days == null) {
                continue;
            }
            for (PlanScheduleDay day : scheduleWeek.days) {
                if (day.course != null) {
                    courses.add(day.course);
                }
            }
        }
        return courses;
    }
}
