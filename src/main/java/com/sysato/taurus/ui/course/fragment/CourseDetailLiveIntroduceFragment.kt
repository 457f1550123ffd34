/*
 * Shows the live course introduction with the course_detail_live_introduce layout and
 * CourseIntroduceViewModel. Beyond the layout and variable id it returns, all of its behavior
 * comes from BaseCourseDetailFragment.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import unnamed.CourseDetailLiveIntroduceBinding
import unnamed.CourseIntroduceViewModel

class CourseDetailLiveIntroduceFragment :
    BaseCourseDetailFragment<CourseDetailLiveIntroduceBinding, CourseIntroduceViewModel>() {
  override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
      R.layout.course_detail_live_introduce

  override fun initVariableId() = 81

}
