/*
 * Course introduction section for live courses, which writes the live info's introduction title
 * into subtitleView and its body into titleView.
 */
package com.sysato.taurus.ui.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.base.BaseCourseDetailFragment
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import unnamed.FragmentLiveTagLayoutBinding

/**
 * @Description: 课程介绍fragment
 */
class LiveTagFragment : BaseCourseDetailFragment<FragmentLiveTagLayoutBinding, NewCourseDetailViewModel>() {

    override fun initData() {

        with(binding){
            // A missing live info or introduction passes null, which a TextView shows as empty
            // text.
            subtitleView.text = mCourseDetailInfo?.liveInfo?.aiIntroduce?.title
            titleView.text = mCourseDetailInfo?.liveInfo?.aiIntroduce?.body
        }

    }

    override fun initContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_live_tag_layout
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
