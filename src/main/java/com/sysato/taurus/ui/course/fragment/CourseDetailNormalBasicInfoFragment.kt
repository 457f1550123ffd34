/*
 * Shows basic info for a regular course. It supplies the binding's tag RecyclerView and no contact
 * view, and copies subjectId into the view model. refresh re-runs initData, so mSpecialTopicID is
 * set again after each update.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.base.BaseCourseBasicInfoFragment
import com.sysato.taurus_common.widget.ImageOverlapView
import unnamed.CourseDetailBannerViewModel
import unnamed.CourseDetailNormalBasicInfoBinding

class CourseDetailNormalBasicInfoFragment :
    BaseCourseBasicInfoFragment<CourseDetailNormalBasicInfoBinding, CourseDetailBannerViewModel>() {

  /**
   * This must be assigned before initData or refresh for the value to reach mSpecialTopicID. If it
   * is null, null is set.
   */
  var subjectId: String? = null

  override fun initVariableId() = 81

  override fun initContentView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?) = R.layout.course_detail_normal_basic_info

  override val rvCourseTag: RecyclerView
    get() = binding.rvCourseTag

  override fun initData() {
    super.initData()
    viewModel.mSpecialTopicID.set(subjectId)
  }

  override fun refresh(info: NewCourseDetailInfo?) {
    super.refresh(info)
    initData()
  }

  override val iovCourseContact: ImageOverlapView?
    get() = null
}
