package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The course detail page's area for a course that is taken offline (layout activity_new_course_detail,
 * id mCourseDetailOffLine).
 */
public class CourseOfflineView extends FrameLayout {

    public CourseOfflineView(Context context) {
        super(context);
    }

    public CourseOfflineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOfflineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
