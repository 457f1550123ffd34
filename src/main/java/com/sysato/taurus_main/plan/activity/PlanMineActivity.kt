/*
 * Shows the user's fitness plans in a paged list with pull-to-refresh and load-more, and shows a
 * skeleton placeholder while the first request runs. The activity drives PlanMineViewModel through
 * its mPageNumber, mPageSize and mRefreshFlag fields and its getMinePlan call. It then reacts to
 * the result, end, error and retry events by hiding placeholders, stopping the refresh and
 * load-more spinners, and choosing between the list, the empty view and the status view. A
 * "refresh_plan_event" on the EventBus or a reload from the status view starts again from page 1.
 */
package com.sysato.taurus_main.plan.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.PlanMineEntity
import com.sysato.taurus_main.plan.model.PlanMineViewModel
import unnamed.ActivityPlanMineBinding
import unnamed.BR
import unnamed.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.gone
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.visible

@Route(path = "/taurusMain/PlanMineActivity")
class PlanMineActivity : BaseActivity<ActivityPlanMineBinding, PlanMineViewModel>() {

    /**
     * Set in initData and hidden by each response observer; the safe call skips hide when it is
     * null.
     */
    private var skeletonScreen: SkeletonScreen? = null

    override fun pageName(): String = "my_fitness_plan"

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.plan_activity_mine

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        skeletonScreen = Skeleton.bind(binding.planList)
            .shimmer(false)
            .load(R.layout.plan_list_skeleton)
            .show()
        viewModel.getMinePlan()
    }

    override fun initViewObservable() {
        viewModel.mPlanMineEvent.observe(this) { it: PlanMineEntity ->
            skeletonScreen?.hide()
            binding.statusView.hide()
            binding.planMineEntity = it
            binding.titleBar.visible()
            binding.minePlanRefreshView.finishRefresh()
            binding.minePlanRefreshView.finishLoadMore()
            // Load more is switched off first and turned back on below only when ended plans fill
            // a page, e.g. a page size of 10 with 10 items enables it, while 7 items leaves it
            // off.
            binding.minePlanRefreshView.setEnableLoadMore(false)
            if (it.nonePlanCheck()) {
                // An empty result on a later page keeps the list already shown; only page 1 swaps
                // in the empty view.
                if (viewModel.mPageNumber == 1) {
                    binding.planMineNone.visible()
                    binding.minePlanRefreshView.gone()
                }
            } else {
                binding.planMineNone.gone()
                binding.minePlanRefreshView.visible()
                // A full page of ended plans means there may be more to load
                if (!it.endPlanDTOs.isNullOrEmpty()) {
                    binding.minePlanRefreshView.setEnableLoadMore(it.endPlanDTOs.size >= viewModel.mPageSize)
                } else {
                    binding.minePlanRefreshView.setEnableLoadMore(false)
                }
            }

            // Only page-1 reloads started by the refresh event set mRefreshFlag, so only they
            // scroll to the top; every result clears the flag so that a later load-more keeps the
            // scroll position.
            if (viewModel.mPageNumber == 1 && viewModel.mRefreshFlag) {
                viewModel.mRefreshFlag = false
                binding.scrollView.scrollTo(0, 0)
            } else {
                viewModel.mRefreshFlag = false
            }
        }

        binding.minePlanRefreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Moves to the next page before the request, so the result observer sees a page
                // number above 1 and skips its page-1 handling.
                viewModel.mPageNumber++
                viewModel.getMinePlan()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.mPageNumber = 1
                viewModel.getMinePlan()
            }

        })

        viewModel.mRefreshLoadEndEvent.observe(this) {
            skeletonScreen?.hide()
            binding.statusView.hide()
            binding.titleBar.visible()
            binding.minePlanRefreshView.finishRefresh()
            binding.minePlanRefreshView.finishLoadMore()
            // False turns load more off, while true leaves the current setting as it is.
            if (!it) {
                binding.minePlanRefreshView.setEnableLoadMore(false)
            }
        }

        viewModel.mRefreshLoadErrorEvent.observe(this) {
            skeletonScreen?.hide()
            binding.minePlanRefreshView.finishRefresh()
            binding.minePlanRefreshView.finishLoadMore()
        }

        EventBus.get("refresh_plan_event", Map::class.java).observe(this) {
            viewModel.mPageNumber = 1
            viewModel.mRefreshFlag = true
            // Turned back on because a short earlier page may have disabled it.
            binding.minePlanRefreshView.setEnableLoadMore(true)
            viewModel.getMinePlan(true)
        }

        viewModel.mErrorRetryViewEvent.observe(this) {
            skeletonScreen?.hide()
            binding.minePlanRefreshView.finishRefresh()
            binding.minePlanRefreshView.finishLoadMore()
            binding.minePlanRefreshView.gone()
            binding.planMineNone.gone()
            binding.titleBar.gone()
            // The activity's own title bar is hidden above, so the status view's title bar is
            // given the page title here.
            binding.statusView.binding.titleBar.mTitleTxt.text = getString(R.string.plan_mine)
            binding.statusView.show()
        }

        binding.statusView.reLoadData{
            viewModel.mPageNumber = 1
            viewModel.getMinePlan(true)
        }

    }
}
