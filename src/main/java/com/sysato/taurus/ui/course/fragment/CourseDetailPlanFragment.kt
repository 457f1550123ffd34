/*
 * Shows the course's training plan as a list. initData adds the spacing decoration once and then
 * asks the view model to build the list. needShow hides the page when trainingPlanList fails
 * isNotNull.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import unnamed.CourseDetailPlanViewModel
import unnamed.DimensionUtils
import unnamed.RecyclerPageBinding
import unnamed.isNotNull

/**
 * Description:课表
 *
 */
class CourseDetailPlanFragment :
    BaseCourseDetailFragment<RecyclerPageBinding, CourseDetailPlanViewModel>() {

  override fun initVariableId() = 81

  override fun initContentView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?) = R.layout.fragment_course_detail_plan

  private fun initItemDecoration() {
    val mRecyclerView = binding.recyclerView
    // The count check stops repeated initData calls from stacking decorations, which would add the
    // spacing again each time.
    if (mRecyclerView.itemDecorationCount == 0) {
      // The outer edges get 16 dp and each item gets 12 dp on its left, as applied by
      // ItemSpacingDecoration.
      val left = DimensionUtils.getDp(16)
      val itemSpace = DimensionUtils.getDp(12)
      mRecyclerView.addItemDecoration(
          ItemSpacingDecoration(
              itemSpace,
              left
          )
      )
    }
  }

  override fun initData() {
    super.initData()
    initItemDecoration()
    viewModel.initList()
  }

  override fun needShow(): Boolean {
    return mCourseDetailInfo?.trainingPlanList.isNotNull()
  }
}
