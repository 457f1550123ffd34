/*
 * Shows the user's collected plans in a paged refresh list. initData shows a skeleton placeholder
 * and requests the first page. initViewObservable links pull-to-refresh and load-more to the view
 * model's page number, and observes its events to hide the skeleton, end the refresh and load
 * animations, and switch between the list, the empty view and the error view. Two app-wide router
 * events and the error view's retry reset paging to page 1 and reload.
 */
package com.sysato.taurus.ui.main.plan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.plan.model.PlanMineViewModel
import com.sysato.taurus_base.base.BaseLazyFragment
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.PlanMineBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RouterFacade
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.gone
import unnamed.visible

/**
 我的收藏 的 计划列表
 */
class PlanCollectFragment : BaseLazyFragment<PlanMineBinding, PlanMineViewModel>() {
  private var skeletonScreen: SkeletonScreen? = null

  override fun initContentView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): Int {
    return R.layout.fragment_plan_collect
  }

  override fun initData() {
    skeletonScreen = Skeleton.bind(binding!!.placeholderView)
      .shimmer(false)
      .load(R.layout.layout_skeleton_screen_one)
      .show()


    // The retry view's own title bar is hidden, so only its content shows inside this page.
    gone(binding!!.errorRetryView.binding!!.titleBar)

    viewModel!!.getMineCollectPlan(false)
  }

  override fun initViewObservable() {
    binding!!.minePlanRefreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
      override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number goes up before the request, so after page 1 the next load asks for page
        // 2.
        viewModel!!.mColletPageNumber++
        viewModel!!.getMineCollectPlan()
      }

      override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel!!.mColletPageNumber = 1
        // Load more is turned back on here because a false end event below turns it off.
        binding!!.minePlanRefreshView.setEnableLoadMore(true)
        viewModel!!.getMineCollectPlan()
      }
    })

    viewModel!!.mRefreshLoadEndEvent.observe(this) { success: Boolean ->
      skeletonScreen?.hide()
      binding!!.errorRetryView.hide()
      binding!!.minePlanRefreshView.finishRefresh()
      binding!!.minePlanRefreshView.finishLoadMore()
      // A false result stops further load-more until a refresh or router event turns it on again.
      if (!success) {
        binding!!.minePlanRefreshView.setEnableLoadMore(false)
      }
    }
    // Unlike the end event, this leaves the error view and the load-more setting as they are.
    viewModel!!.mRefreshLoadErrorEvent.observe(this) { success: Boolean ->
      skeletonScreen?.hide()
      binding!!.minePlanRefreshView.finishRefresh()
      binding!!.minePlanRefreshView.finishLoadMore()
    }
    // 刷新计划
    RouterFacade.get("refresh_plan_event").observe(this) {
      // 刷新
      viewModel!!.mColletPageNumber = 1
      // Both router events use the same reset: page 1, the refresh flag set, and load more turned
      // back on.
      viewModel!!.mRefreshFlag = true
      binding!!.minePlanRefreshView.setEnableLoadMore(true)
      viewModel!!.getMineCollectPlan(true)
    }
    RouterFacade.get("refresh_collect_plan_event").observe(this) {
      // 刷新收藏的计划
      viewModel!!.mColletPageNumber = 1
      viewModel!!.mRefreshFlag = true
      binding!!.minePlanRefreshView.setEnableLoadMore(true)
      viewModel!!.getMineCollectPlan(true)
    }

    viewModel!!.mErrorRetryViewEvent.observe(this) { success: Boolean ->
      skeletonScreen?.hide()
      binding!!.minePlanRefreshView.finishRefresh()
      binding!!.minePlanRefreshView.finishLoadMore()
      gone(binding!!.minePlanRefreshView)
      gone(binding!!.planMineNone)
      binding!!.errorRetryView.show()
    }
    binding!!.errorRetryView.reLoadData {
      // Retry resets only the page, and leaves mRefreshFlag and load more unchanged.
      viewModel!!.mColletPageNumber = 1
      viewModel!!.getMineCollectPlan(true)
    }


    // The list and the empty view are shown in turn, so exactly one of them is visible after this
    // event.
    viewModel!!.mNonePlanEvent.observe(this) { isNone: Boolean ->
      skeletonScreen?.hide()
      binding!!.errorRetryView.hide()
      if (isNone) {
        gone(binding!!.minePlanRefreshView)
        visible(binding!!.planMineNone)
      } else {
        visible(binding!!.minePlanRefreshView)
        gone(binding!!.planMineNone)
      }
    }
  }

  override fun initVariableId(): Int {
    return 81
  }

  override fun pageName(): String {
    return "my_fitness_plan"
  }

  companion object {
    fun getInstance(): PlanCollectFragment {
      return PlanCollectFragment()
    }
  }
}
