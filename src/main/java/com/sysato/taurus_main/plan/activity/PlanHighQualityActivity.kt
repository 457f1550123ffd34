/*
 * Lists high-quality plans page by page, with a skeleton placeholder until the first answer
 * arrives. initData adds item spacing, shows the skeleton and requests the first page. Pull-down,
 * load more, the refresh_plan_event bus message and the loading view's retry each reset or advance
 * viewModel.mPageNumber and call requestHighQualityPlan again. The view model answers through four
 * events: a loaded page, a network error, no plans at all and a retryable error. Each handler
 * decides which of the header, list, empty view and loading view are visible.
 */
package com.sysato.taurus_main.plan.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_main.R
import com.sysato.taurus_main.plan.model.PlanHighQualityViewModel
import unnamed.ActivityPlanHighQualityBinding
import unnamed.DensityUtils
import unnamed.EventBus
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.PlanBR
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.Skeleton
import unnamed.SkeletonScreen
import unnamed.SpaceItemDecoration
import unnamed.ViewUtils

//精品计划列表
@Route(path = "/taurusMain/PlanHighQualityActivity")
class PlanHighQualityActivity : BaseActivity<ActivityPlanHighQualityBinding, PlanHighQualityViewModel>() {

    //骨架屏
    private var skeletonScreen: SkeletonScreen? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.plan_activity_high_quality
    }

    override fun initVariableId(): Int {
        return PlanBR.viewModel
    }

    override fun initData() {
        // 16 dp converted to pixels for the gap between list items.
        val spaceDd = DensityUtils.dp2px(this, 16)
        val spaceItemDecoration = SpaceItemDecoration(spaceDd)
        binding.recyclerView.addItemDecoration(spaceItemDecoration)
        skeletonScreen = Skeleton.bind(binding.skeletonContainer)
            .shimmer(false)
            .load(R.layout.plan_list_skeleton)
            .show()
        viewModel.requestHighQualityPlan()
    }

    override fun initViewObservable() {
        /**
         * 下拉刷新和加载更多
         */
        binding.highQualityPlanRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.mPageNumber = 1
                viewModel.requestHighQualityPlan()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page before the request, so the view model reads the next page
                // number from mPageNumber.
                viewModel.mPageNumber++
                viewModel.requestHighQualityPlan()
            }
        })

        //请求成功
        viewModel.mRefreshLoadEndEvent.observe(this, Observer {
            skeletonScreen?.hide()
            binding.loadingView.hide()
            ViewUtils.visible(binding.titleHeader)
            ViewUtils.visible(binding.highQualityPlanRefresh)
            ViewUtils.gone(binding.planNoneHighQuality)
            binding.highQualityPlanRefresh.finishRefresh()
            binding.highQualityPlanRefresh.finishLoadMore()
            // A false result turns load more off; within this class only the refresh_plan_event
            // handler turns it back on.
            if (!it) {
                binding.highQualityPlanRefresh.setEnableLoadMore(false)
            }
            // Scrolls to the top only for a page-1 result after the refresh_plan_event handler set
            // mRefreshFlag; pull-down refresh leaves the flag false, so the scroll position is
            // kept. The flag is cleared in both branches, so it applies to one result only.
            if (viewModel.mPageNumber == 1 && viewModel.mRefreshFlag) {
                viewModel.mRefreshFlag = false
                binding.recyclerView.scrollToPosition(0)
            } else {
                viewModel.mRefreshFlag = false
            }
        })
        //请求网络错误
        viewModel.mRefreshLoadErrorEvent.observe(this, Observer {
            // A network error only stops the skeleton and spinners, leaving the current views and
            // list as they were.
            skeletonScreen?.hide()
            binding.highQualityPlanRefresh.finishRefresh()
            binding.highQualityPlanRefresh.finishLoadMore()
        })
        //无精品计划
        viewModel.mNonePlanEvent.observe(this, Observer {
            skeletonScreen?.hide()
            binding.loadingView.hide()
            ViewUtils.visible(binding.titleHeader)
            ViewUtils.gone(binding.highQualityPlanRefresh)
            ViewUtils.visible(binding.planNoneHighQuality)
        })
        //刷新计划事件
        EventBus.get("refresh_plan_event", Map::class.java).observe(this, Observer {
            viewModel.mPageNumber = 1
            viewModel.mRefreshFlag = true//标记此次刷新非下拉刷新
            binding.highQualityPlanRefresh.setEnableLoadMore(true)
            viewModel.requestHighQualityPlan(true)
        })
        //ErrorRetryView 的错误回调
        viewModel.mErrorRetryViewEvent.observe(this, Observer {
            skeletonScreen?.hide()
            binding.highQualityPlanRefresh.finishRefresh()
            binding.highQualityPlanRefresh.finishLoadMore()

            // Hides the list, empty view and header so the loading view, titled with the
            // plan_quality string, stands alone with its retry action.
            ViewUtils.gone(binding.highQualityPlanRefresh)
            ViewUtils.gone(binding.planNoneHighQuality)
            ViewUtils.gone(binding.titleHeader)
            binding.loadingView.binding.titleLayout.mTitleTxt.text = getString(R.string.plan_quality)
            binding.loadingView.show()
        })
        binding.loadingView.reLoadData {
            // Retry restarts from page 1 but does not set mRefreshFlag, so the list is not
            // scrolled to the top when the result arrives.
            viewModel.mPageNumber = 1
            viewModel.requestHighQualityPlan(true)
        }

    }

    override fun pageName(): String {
        return "boutique_fitness_plan"
    }

}
