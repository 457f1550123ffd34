/*
 * Shows a course's duration, calories and intensity as three rows, and hides the whole view when
 * no info is given. The duration and calories rows appear only for non-empty text other than "0",
 * while the intensity row always shows. When exactly two rows are visible, setCourseInfo gives
 * them a fixed width.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo

import kotlinx.android.synthetic.main.view_training_course_info.view.*

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.CourseInfoHelper

class CourseTrainingInfoView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : LinearLayout(
    context,
    attr
) {
    init {
        inflate(context, R.layout.view_training_course_info, this)
    }

    private fun changeViewWidth(view: View) = run {
        // Only visible rows are resized, so a hidden row keeps its layout params; AutoSizeUtils
        // converts 217.37 from dp to pixels.
        if (View.VISIBLE == view.visibility) {
            var params = view.layoutParams
            params.width = AutoSizeUtils.dp2px(context, 217.37f)
            view.layoutParams = params
        }
    }

    fun setCourseInfo(info: CourseInfo?) {
        if (info == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Counts the shown duration and calories rows; the always-visible intensity row adds one
        // more below.
        var num = 0
        val displayDuration = info.displayDuration
        val calories = info.calories
        if (!TextUtils.isEmpty(displayDuration) && "0" != displayDuration) {
            tv_course_time.text = displayDuration
            cl_course_time_layout.visibility = View.VISIBLE
            ++num
        } else {
            cl_course_time_layout.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(calories) && "0" != calories) {
            tv_course_energy.text = calories
            cl_course_energy_layout.visibility = View.VISIBLE
            ++num
        } else {
            cl_course_energy_layout.visibility = View.GONE
        }
        tv_course_level.text = CourseInfoHelper.getIntensityName(context, info.intensity)
        cl_course_level_layout.visibility = View.VISIBLE
        // widen the visible items when exactly two of them are shown
        if (num + 1 == 2) {
            // Duration "30" and calories "0" give num 1, so two rows show and are widened; with
            // both set, num is 2, three rows show and no width is changed.
            changeViewWidth(cl_course_time_layout)
            changeViewWidth(cl_course_energy_layout)
            changeViewWidth(cl_course_level_layout)
        }
    }

}
