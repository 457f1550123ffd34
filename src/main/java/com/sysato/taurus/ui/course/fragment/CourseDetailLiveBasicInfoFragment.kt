/*
 * Shows basic info for a live course and switches the live labels by liveStatus. The tag list is
 * null and the contact view comes from the binding. refresh re-runs initData, so the labels follow
 * each new info.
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
import unnamed.DateFormatter
import unnamed.LottieCardBinding
import unnamed.gone
import unnamed.visible

class CourseDetailLiveBasicInfoFragment :
    BaseCourseBasicInfoFragment<LottieCardBinding, CourseDetailBannerViewModel>() {

  override fun initVariableId() = 81

  override fun initContentView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?) = R.layout.fragment_course_basic_info_live

  override val iovCourseContact: ImageOverlapView?
    get() = binding.iovCourseContact

  override fun initData() {
    super.initData()
    // If liveInfo is null, the tag and living views keep whatever state they already had.
    mCourseDetailInfo?.liveInfo?.let {
      // There are three outcomes. "WAITING" shows the formatted start time. isLiving() shows the
      // living block instead of the tag. Any other status shows the finished text.
      if (it.liveStatus == "WAITING") {
        // 直播待开始
        visible(binding.tvLiveTag)
        gone(binding.clLiving)
        binding.tvLiveTag.text = DateFormatter.formatLiveTime(it.liveStartTime)
      } else if (it.isLiving()) {
        gone(binding.tvLiveTag)
        visible(binding.clLiving)
      } else {
        visible(binding.tvLiveTag)
        gone(binding.clLiving)
        binding.tvLiveTag.text = getString(R.string.taurus_live_finish)
      }

    }
  }

  override fun refresh(info: NewCourseDetailInfo?) {
    super.refresh(info)
    initData()
  }

  override val rvCourseTag: RecyclerView?
    get() = null
}
