/*
 * Course-detail section that only names its layout and binds NewCourseDetailViewModel to BR.model.
 * It adds no data loading and no needShow override, so whether it appears is decided entirely by
 * BaseCourseDetailFragment.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import unnamed.CommonDividerBinding

class CourseCommonDivider : BaseCourseDetailFragment<CommonDividerBinding,NewCourseDetailViewModel>(){

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.layout_detail_common_divider
    }

    override fun initVariableId(): Int {
        return BR.model
    }
}
