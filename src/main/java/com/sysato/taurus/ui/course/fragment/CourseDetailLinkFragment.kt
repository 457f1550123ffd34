/*
 * Lists the course's sections, with one CourseLinkItemViewModel per section in the view model's
 * observable list, and reports itself hidden when there are no sections.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import unnamed.CourseLinkItemViewModel
import unnamed.CourseLinkViewModel
import unnamed.FragmentCourseLinkBinding

class CourseDetailLinkFragment : BaseCourseDetailFragment<FragmentCourseLinkBinding, CourseLinkViewModel>() {
  override fun initVariableId() = 81

  override fun initContentView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?) = R.layout.fragment_course_link

  override fun initData() {
    super.initData()
    // The list is cleared before it is refilled, so repeated initData calls do not duplicate
    // items. A null sections value leaves the existing list untouched.
    mCourseDetailInfo?.sections?.let { sections ->
      viewModel.observableList.clear()
      for (i in sections.indices) {
        viewModel.observableList.add(CourseLinkItemViewModel(viewModel, sections[i]))
      }
    }
  }

  override fun needShow(): Boolean {
    // This returns false for both a null sections value and an empty one.
    return !(mCourseDetailInfo?.sections.isNullOrEmpty())
  }
}
