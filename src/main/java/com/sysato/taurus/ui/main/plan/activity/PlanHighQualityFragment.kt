/*
 * Shows one category of curated plans in a pull-to-refresh list, backed by
 * PlanHighQualityViewModel. The category item arrives through the arguments built by getInstance
 * and is read back in initData. Its code is passed to every requestHighQualityPlan call, and
 * callers reset or increment the view model's mPageNumber before each request. The first request
 * is made lazily in onLazyCreate behind a skeleton placeholder, and each view-model event then
 * switches among the list, the empty view and the error view. A global refresh event, filtered
 * against the host activity's current tag, reloads page 1 and scrolls back to the top.
 */
package com.sysato.taurus.ui.main.plan.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanConfig.PlainConfigItem
import com.sysato.taurus.ui.main.plan.model.PlanHighQualityViewModel
import com.sysato.taurus_base.base.BaseLazyFragment
import com.sysato.taurus_base.utils.CoroutinesUtils
import unnamed.getDp
import unnamed.PlanHighQualityBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.RouterFacade
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.SpaceItemDecoration
import unnamed.gone
import unnamed.visible

/**
 * 高质量计划
 */
class PlanHighQualityFragment : BaseLazyFragment<PlanHighQualityBinding, PlanHighQualityViewModel>() {

    /**
     * Category item read from the arguments in initData; null means the unfiltered list, and its
     * code, possibly null, is the filter for every request.
     */
    var tags: PlainConfigItem? = null
    companion object {
        /**
         * Stores the item as a Serializable under "KeyExtras", the same key initData reads; a null
         * item is accepted and gives the unfiltered fragment.
         */
        fun getInstance(tag: PlainConfigItem?): PlanHighQualityFragment {
            val args = Bundle()
            args.putSerializable("KeyExtras", tag)
            val fragment = PlanHighQualityFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_plan_highqulity
    }

    override fun initVariableId(): Int = 81

    override fun pageName(): String? {
        return "boutique_fitness_plan"
    }

    override fun initData() {
        // The category comes only from the arguments; with no item the view model gets the fixed
        // label "全部", otherwise the item's name.
        tags = arguments?.getSerializable("KeyExtras") as PlainConfigItem?
        if (tags == null) {
            viewModel.mTag = "全部"
        } else {
            viewModel.mTag = tags?.name
        }
        val itemDecoration =
            SpaceItemDecoration(
                getDp(16)
            )
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    private var skeletonScreen: SkeletonScreen? = null
    override fun initViewObservable() {
        binding.highQualityPlanRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is advanced before the request, so the view model fetches the
                // next page; refresh instead resets it to 1.
                viewModel.mPageNumber++
                viewModel.requestHighQualityPlan(tags?.code)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.mPageNumber = 1
                viewModel.requestHighQualityPlan(tags?.code)
            }

        })
        //加载完成关闭刷新
        viewModel.mRefreshLoadEndEvent.observe(this) {
            skeletonScreen?.hide()
            binding.errorRetryView.hide()
            binding.highQualityPlanRefresh.visible()
            binding.llNoPlan.gone()
            binding.highQualityPlanRefresh.finishRefresh()
            binding.highQualityPlanRefresh.finishLoadMore()
            // A false result means no further pages, so load-more is turned off; a later result with
            // more pages turns it back on.
            binding.highQualityPlanRefresh.setEnableLoadMore(it)
            // Scrolls to the top only for page-1 results after the global refresh event, the only
            // place that sets mRefreshFlag true; the flag is cleared in both branches, so later
            // load-more results never scroll.
            if (viewModel.mPageNumber == 1 && viewModel.mRefreshFlag) {
                viewModel.mRefreshFlag = false
                binding.recyclerView.scrollToPosition(0)
            } else {
                viewModel.mRefreshFlag = false
            }
        }
        //加载失败关闭刷新
        viewModel.mRefreshLoadErrorEvent.observe(this) {
            // Unlike the error-retry event, this only stops the spinners and keeps whatever list
            // is already shown.
            skeletonScreen?.hide()
            binding.highQualityPlanRefresh.finishRefresh()
            binding.highQualityPlanRefresh.finishLoadMore()
        }
        //无计划内容
        viewModel.mNonePlanEvent.observe(this) {
            skeletonScreen?.hide()
            binding.errorRetryView.hide()
            binding.highQualityPlanRefresh.gone()
            binding.llNoPlan.visible()
        }
        // The payload is ignored; only the host activity's current tag decides which fragment
        // reloads.
        RouterFacade.get(
            "refresh_plan_event",
            Map::class.java
        ).observe(this) {
            // The host must be PlanHighQualityActivity or the cast throws. With currentTag "A",
            // only the fragment whose code is "A" reloads; with currentTag null, only the fragment
            // with no code reloads.
            val currentTag = (activity as PlanHighQualityActivity).currentTags
            if (currentTag != null && currentTag != tags?.code) {
                return@observe
            }
            if (currentTag == null && tags?.code != null) {
                return@observe
            }
            CoroutinesUtils.runOnUiThread {
                viewModel.mPageNumber = 1
                // Setting the flag together with page 1 makes the next load-end event scroll back
                // to the top.
                viewModel.mRefreshFlag = true
                viewModel.requestHighQualityPlan(tags?.code, true)
            }
        }
        //加载失败
        viewModel.mErrorRetryViewEvent.observe(this) {
            skeletonScreen?.hide()
            binding.highQualityPlanRefresh.finishRefresh()
            binding.highQualityPlanRefresh.finishLoadMore()
            binding.highQualityPlanRefresh.gone()
            binding.llNoPlan.gone()
            // Full-screen error state: the list and empty view are hidden and the retry view's
            // title shows the no-network string.
            binding.errorRetryView.binding.titleBar.mTitleTxt.text = getString(R.string.no_network)
            binding.errorRetryView.show()
        }
        binding.errorRetryView.reLoadData {
            // Retry restarts from page 1 but leaves mRefreshFlag alone, so it does not force a
            // scroll to the top.
            viewModel.mPageNumber = 1
            viewModel.requestHighQualityPlan(tags?.code, true)
        }
    }

    override fun onLazyCreate() {
        super.onLazyCreate()
        // The skeleton stays until the first load-end, error, empty or error-retry event hides it.
        skeletonScreen = Skeleton.bind(binding.divider)
            .shimmer(false)
            .load(R.layout.plan_mine_skeleton)
            .show()
        viewModel.requestHighQualityPlan(tags?.code)
    }
}
