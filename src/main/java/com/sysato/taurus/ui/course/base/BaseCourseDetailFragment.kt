/*
 * Carries course detail info into a fragment through its arguments and into the shared viewModel.
 * getCommonBundle builds a bundle with "detail" and "pageName". setArguments reads "detail" back
 * into mCourseDetailInfo, and initData pushes that and the page name into the viewModel, finishing
 * the page when the detail is missing. refresh swaps in new detail later.
 */
package com.sysato.taurus.ui.course.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.sysato.taurus_base.base.BaseFragment
import unnamed.ObjectUtils

abstract class BaseCourseDetailFragment<V : ViewDataBinding, VM : NewCourseDetailViewModel> :
    BaseFragment<V,VM>() {
    var mCourseDetailInfo: NewCourseDetailInfo? = null
        protected set
    var container: View? = null

    fun getCommonBundle(
        courseDetailInfo: NewCourseDetailInfo?, pageName: String
    ): Bundle {
        val bundle = Bundle()
        // These keys must match the ones read in setArguments and initData.
        bundle.putSerializable("detail", courseDetailInfo)
        bundle.putString("pageName", pageName)
        return bundle
    }

    override fun initData() {
        super.initData()
        // With no attached activity, nothing is pushed to the viewModel.
        if(ObjectUtils.isNull(getActivity())){
            return;
        }
        if (mCourseDetailInfo == null) {
           // Missing detail info ends the page instead of showing an empty detail.
           viewModel.finish()
            return
        }

        arguments?.getString("pageName")?.let { viewModel.mPageName = it }
        viewModel.setCourseDetailInfo(mCourseDetailInfo!!)
    }

    override fun isReportBuriedPoint(): Boolean {
        return false
    }

    /**
     * A null argument is ignored, so the previous detail stays in both the fragment and the
     * viewModel.
     */
    open fun refresh(mCourseDetailInfo: NewCourseDetailInfo?) {
        if (mCourseDetailInfo == null) return
        this.mCourseDetailInfo = mCourseDetailInfo
        viewModel.setCourseDetailInfo(mCourseDetailInfo)
    }

    open fun needShow(): Boolean = true

    override fun setArguments(bundle: Bundle?) {
        super.setArguments(bundle)
        // Parsing here makes mCourseDetailInfo available before initData; a null bundle leaves the
        // current value unchanged.
        arguments?.let {
            mCourseDetailInfo = it.getSerializable("detail") as NewCourseDetailInfo?
        }
    }
}
