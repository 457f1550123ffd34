/*
 * A frame that inflates the common preview layout and passes one course info to both its top-info
 * view and its course-preview view. setCourseInfo needs both ids to be present in that layout.
 */
package com.sysato.virgo.widgets.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.widgets.CoursePreviewView
import com.sysato.virgo.widgets.CourseTopInfoView

class CommonPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.view_training_common_preview, this)
    }

    fun setCourseInfo(courseInfo: CourseInfo) {
        findViewById<CourseTopInfoView>(R.id.v_course_top).setCourseInfo(courseInfo)

        findViewById<CoursePreviewView>(R.id.v_course_preview).setCourseInfo(courseInfo)
    }
}
