/*
 * Coach section of the course detail screen, binding CourseCoachViewModel to the
 * layout_detail_coach_info layout; it shows only when the course info has at least one coach.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import unnamed.CoachInfoBinding
import unnamed.CourseCoachViewModel

class CourseDetailCoachInfoFragment : BaseCourseDetailFragment<CoachInfoBinding,CourseCoachViewModel>(){

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.layout_detail_coach_info
    }

    override fun initVariableId(): Int {
        return BR.model
    }

    override fun needShow(): Boolean {
        return if (mCourseDetailInfo == null) {
            false
        } else {
            // An empty coach list counts the same as a missing one, so the section is hidden
            // rather than shown blank.
            mCourseDetailInfo?.coaches != null && mCourseDetailInfo?.coaches?.isNotEmpty() == true
        }
    }
}
