/*
 * Course-detail section that binds CourseIntroduceViewModel to the fragment_course_activity_pro
 * layout and shows only when the course info carries an activityPro value.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import unnamed.CourseIntroduceViewModel
import unnamed.TwoTextBinding

class CourseDetailActivityProFragment : BaseCourseDetailFragment<TwoTextBinding,CourseIntroduceViewModel>(){

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_course_activity_pro
    }

    override fun initVariableId(): Int {
        return BR.model
    }

    override fun needShow(): Boolean {
        // Also false while mCourseDetailInfo is null, because the safe call yields null.
        return mCourseDetailInfo?.activityPro != null
    }
}
