/*
 * Challenge section of the course detail screen. It only names its layout and binds
 * NewCourseDetailViewModel to BR.model, so data and visibility come from BaseCourseDetailFragment.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import unnamed.ChallengeBinding

/**
 *
 * 挑战
 */
class CourseDetailChallengeFragment : BaseCourseDetailFragment<ChallengeBinding,NewCourseDetailViewModel>(){

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.layout_detail_challenge
    }

    override fun initVariableId(): Int {
        return BR.model
    }
}
