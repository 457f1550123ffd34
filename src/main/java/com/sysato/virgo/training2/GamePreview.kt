/*
 * Shows a game preview by inflating its layout and passing the course info to the top header view,
 * which is the only data it takes.
 */
package com.sysato.virgo.training2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import kotlinx.android.synthetic.main.view_game_preview.view.*

class GamePreview(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    constructor(context: Context) : this(context, null)

    init {
        FrameLayout.inflate(context, R.layout.view_game_preview, this)
    }

    fun setCourseInfo(courseInfo: CourseInfo) {
        v_course_top.setCourseInfo(courseInfo)
    }
}
