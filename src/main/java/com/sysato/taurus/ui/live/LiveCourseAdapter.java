package com.sysato.taurus.ui.live;

import android.content.Context;

import com.sysato.taurus.entity.LiveCourseInfo;
import com.sysato.taurus.ui.course.CourseAdapter;

import java.util.List;

/**
 * A day's live classes as course cards; the list is replaced when the day's classes load again.
 */
public class LiveCourseAdapter extends CourseAdapter {

    public LiveCourseAdapter(Context context, List<LiveCourseInfo> courses) {
        super(context, courses);
    }

    public void setLiveCourseInfos(List<LiveCourseInfo> courses) {
        clearData();
        addAllData(courses);
    }
}
