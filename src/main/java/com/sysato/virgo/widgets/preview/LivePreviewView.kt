/*
 * A frame that inflates the live preview layout and passes the course info to its top-info view
 * and its preview view. It also makes the live-status view visible and updates that view with the
 * course's live info.
 */
package com.sysato.virgo.widgets.preview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.widgets.CoursePreviewView
import com.sysato.virgo.widgets.CourseTopInfoView
import com.sysato.virgo.widgets.PreviewLiveStatusView

class LivePreviewView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.view_training_live_preview, this)
    }

    fun setCourseInfo(courseInfo: CourseInfo) {
        findViewById<CourseTopInfoView>(R.id.v_course_top).setCourseInfo(courseInfo)

        findViewById<CoursePreviewView>(R.id.v_course_preview).setCourseInfo(courseInfo)

        // The live-status view is made visible only here, so it shows once course info has been
        // set.
        findViewById<PreviewLiveStatusView>(R.id.v_live_status).run {
            visibility = View.VISIBLE
            update(courseInfo.liveInfo)
        }
    }
}
