/*
 * Shows the user's training plans in a pull-to-refresh list that loads more pages as the user
 * scrolls, with the data held in PlanMineViewModel. initData puts up a skeleton placeholder and
 * asks for the first page. initViewObservable then wires observers for the data, end-of-list,
 * error and retry-view events, plus the global "refresh_plan_event" signal. The view model's
 * mPageNumber, mPageSize and mRefreshFlag are shared state: refresh and bus events reset the page
 * to 1, load-more advances it, and the data observer reads them to choose between the empty view,
 * the list and a scroll to the top.
 */
package com.sysato.taurus.ui.main.plan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.plan.model.PlanMineViewModel
import com.sysato.taurus_base.base.BaseLazyFragment
import unnamed.PlanMineBinding
import unnamed.RouterFacade
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.gone
import unnamed.visible

/**
 * 训练计划
 */
class PlanPracticeFragment :
    BaseLazyFragment<PlanMineBinding, PlanMineViewModel>() {
    private var skeletonScreen: SkeletonScreen? = null

    companion object {
        fun getInstance(): PlanPracticeFragment {
            return PlanPracticeFragment()
        }
    }

    override fun initData() {
        // The placeholder stays up until one of the observers below hides it, whichever of data,
        // end-of-list, error or retry-view arrives first.
        skeletonScreen = Skeleton.bind(binding.placeholderView)
            .shimmer(false)
            .load(R.layout.plan_list_skeleton)
            .show()
        binding.errorRetryView.binding.titleBar.gone()
        viewModel.getMinePlan()
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_plan_practice
    }

    override fun initVariableId(): Int {
        return 81
    }

    override fun initViewObservable() {
        viewModel.mPlanMineEvent.observe(this) { entity ->
            skeletonScreen?.hide()
            binding.errorRetryView.hide()
            if (entity != null) {
                binding.planMineEntity = entity //插入实体
                binding.minePlanRefreshView.finishRefresh()
                binding.minePlanRefreshView.finishLoadMore()
                // Load-more is switched off here and turned back on only in the non-empty branch,
                // and only when a full page came back.
                binding.minePlanRefreshView.setEnableLoadMore(false)
                //判断是否选择了任何计划
                if (entity.nonePlanCheck()) {
                    // The empty view replaces the list only on page 1, so an empty later page
                    // keeps the items already shown and just leaves load-more disabled.
                    if (viewModel.mPageNumber == 1) {
                        //显示空视图
                        binding.planMineNone.visible()
                        binding.minePlanRefreshView.gone()
                    }
                } else {
                    binding.planMineNone.gone()
                    binding.minePlanRefreshView.visible()
                    //判断是否还可以加载更多数据
                    val itemTotal: Int = (entity.endPlanDTOs?.size ?: 0) +
                            (entity.progressingPlanDTO?.size ?: 0)
                    // Example: with mPageSize 10, 6 ended plus 4 in-progress plans make 10, so
                    // another page may be requested; 7 in total disables load-more.
                    binding.minePlanRefreshView.setEnableLoadMore(itemTotal >= viewModel.mPageSize)
                }
                // Only the refresh_plan_event handler sets mRefreshFlag, so the jump to the top
                // happens only when that reload returns page 1. The flag is cleared on every path
                // so that later pages do not scroll.
                if (viewModel.mPageNumber == 1 && viewModel.mRefreshFlag) {
                    viewModel.mRefreshFlag = false
                    //滚动到顶端
                    binding.recyclerView.scrollToPosition(0)
                } else {
                    viewModel.mRefreshFlag = false
                }
            } else {
                //显示空视图
                binding.planMineNone.visible()
                binding.minePlanRefreshView.gone()
                viewModel.mRefreshFlag = false
            }
        }

        binding.minePlanRefreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The shared page counter is advanced before the request, and it stays advanced
                // even if the request fails.
                viewModel.mPageNumber++
                viewModel.getMinePlan()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.mPageNumber = 1
                viewModel.getMinePlan()
            }
        })

        //刷新事件处理
        viewModel.mRefreshLoadEndEvent.observe(this) { hasMoreData: Boolean ->
            skeletonScreen?.hide()
            binding.errorRetryView.hide()
            binding.minePlanRefreshView.finishRefresh()
            binding.minePlanRefreshView.finishLoadMore()
            // This observer can only turn load-more off; the refresh_plan_event handler is what
            // turns it back on.
            if (!hasMoreData) {
                binding.minePlanRefreshView.setEnableLoadMore(false)
            }
        }
        viewModel.mRefreshLoadErrorEvent.observe(this) {
            skeletonScreen?.hide()
            binding.minePlanRefreshView.finishRefresh()
            binding.minePlanRefreshView.finishLoadMore()
        }
        RouterFacade.get("refresh_plan_event").observe(this) {
            viewModel.mPageNumber = 1
            viewModel.mRefreshFlag = true
            // This re-enables load-more, since an earlier short page may have disabled it, before
            // reloading from page 1.
            binding.minePlanRefreshView.setEnableLoadMore(true)
            viewModel.getMinePlan(true)
        }
        viewModel.mErrorRetryViewEvent.observe(this) {
            skeletonScreen?.hide()
            binding.minePlanRefreshView.finishRefresh()
            binding.minePlanRefreshView.finishLoadMore()
            binding.minePlanRefreshView.gone()
            binding.planMineNone.gone()
            // The error view replaces both the list and the empty view; the retry below is the way
            // back.
            binding.errorRetryView.show()
        }
        // Retry resets to page 1 but leaves mRefreshFlag alone, so no scroll to the top follows.
        binding.errorRetryView.reLoadData {
            viewModel.mPageNumber = 1
            viewModel.getMinePlan(true)
        }
    }

    override fun pageName(): String {
        return "plan_self_create"
    }
}
