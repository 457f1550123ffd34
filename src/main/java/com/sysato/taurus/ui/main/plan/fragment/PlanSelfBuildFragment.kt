/*
 * Shows the user's self-built plans as a paged, pull-to-refresh list driven by PlanMineViewModel.
 * initData shows a skeleton placeholder and asks for page 1, and the success, end and error
 * observers hide it on whichever reply comes first. The page number lives in the view model as
 * mSelfPageNumber. Refresh, retry and plan-change events reset it to 1, while load-more raises it
 * before each request. The create button sends users with isMemberMini2 set to the purchase flow
 * and all others to the plan-creation route.
 */
package com.sysato.taurus.ui.main.plan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.plan.model.PlanMineViewModel
import com.sysato.taurus_base.base.BaseLazyFragment
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.Analytics
import com.sysato.taurus_common.widget.ClickListenerAdapter
import unnamed.EventBus
import unnamed.FragmentPlanSelfBuildBinding
import unnamed.MemberBuyHelper
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.visible

class PlanSelfBuildFragment : BaseLazyFragment<FragmentPlanSelfBuildBinding, PlanMineViewModel>() {

    companion object {
        fun getInstance(): PlanSelfBuildFragment {
            return PlanSelfBuildFragment()
        }
    }

    private var skeletonScreen: SkeletonScreen? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_plan_self_build
    }

    override fun initVariableId(): Int {
        return BR.viewModel;
    }

    override fun initData() {
        // The placeholder stays up until a success, end or error event arrives, since each of
        // those observers calls hide.
        skeletonScreen = Skeleton.bind(binding.skeletonContainer)
            .shimmer(false)
            .load(R.layout.skeleton_item_plan)
            .show()
        binding.errorRetryView.binding.titleBar.gone()
        // This is set before the request because the observers compare mSelfPageNumber with 1 to
        // decide first-page handling.
        viewModel.mSelfPageNumber = 1
        viewModel.getSelfBuildPlan()
    }

    override fun initViewObservable() {
        binding.createPlanButton.setOnClickListener(ClickListenerAdapter {
            // If personal info is null, the comparison is false, so the creation branch runs.
            if (UserInfoManager.getInstance().getPersonalInfo()?.isMemberMini2 == true) {
                MemberBuyHelper.memberBuy(requireContext(), "plan", "")
            } else {
                Analytics.buriedPointV2("plan_self_create", "click") {
                    it.put("element_name", "create_button")
                }
                context?.let {
                    TaurusRouter.open(it, "sysato://flutter/custom_plan_title_create")
                }
            }
        })
        // A refresh or load-more failure only stops the spinners, so rows already shown stay
        // visible.
        viewModel.mSelfRefreshLoadErrorEvent.observe(this) {
            skeletonScreen?.hide()
            binding.selfPlanRefreshView.finishRefresh()
            binding.selfPlanRefreshView.finishLoadMore()
        }
        // A full-page error hides both the list and the empty layout, leaving only the retry view.
        viewModel.mSelfErrorRetryViewEvent.observe(this) {
            skeletonScreen?.hide()
            binding.selfPlanRefreshView.finishRefresh()
            binding.selfPlanRefreshView.finishLoadMore()
            binding.selfPlanRefreshView.gone()
            binding.layoutNoPlan.gone()
            binding.errorRetryView.show()
        }
        binding.errorRetryView.reLoadData {
            viewModel.mSelfPageNumber = 1
            viewModel.getSelfBuildPlan(true)
        }
        viewModel.mSelfRefreshLoadEndEvent.observe(this) {
            skeletonScreen?.hide()
            binding.errorRetryView.hide()
            // An end signal on page 1 means there are no plans, so the empty layout replaces the
            // list. On later pages the list is left as it is.
            if (viewModel.mSelfPageNumber == 1) {
                binding.layoutNoPlan.visible()
                binding.selfPlanRefreshView.gone()
            }
        }
        binding.selfPlanRefreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number rises before the request, so loading from page 2 fetches page 3.
                viewModel.mSelfPageNumber = viewModel.mSelfPageNumber + 1
                viewModel.getSelfBuildPlan()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.mSelfPageNumber = 1
                viewModel.getSelfBuildPlan()
            }
        })
        viewModel.mSelfPlanMineEvent.observe(this, Observer {
            skeletonScreen?.hide()
            binding.errorRetryView.hide()
            binding.layoutNoPlan.gone()
            binding.selfPlanRefreshView.finishRefresh()
            binding.selfPlanRefreshView.finishLoadMore()
            binding.selfPlanRefreshView.visible()
            // Null or empty records turn load-more off whatever the page count.
            if (it.records.isNullOrEmpty()) {
                binding.selfPlanRefreshView.setEnableLoadMore(false)
            } else {
                // For example, with pages = 3 and page 3 loaded, 3 >= 3 keeps load-more enabled,
                // and it turns off once the page number passes pages.
                binding.selfPlanRefreshView.setEnableLoadMore(it.pages >= viewModel.mSelfPageNumber)
            }
            // The flag is cleared on every result, but the list scrolls to the top only for a
            // first-page result while the flag is set.
            if (viewModel.mSelfPageNumber == 1 && viewModel.mSelfRefreshFlag) {
                viewModel.mSelfRefreshFlag = false
                binding.selfPlanRefreshView.scrollTo(0, 0)
            } else {
                viewModel.mSelfRefreshFlag = false
            }
        })
        // The payload is ignored, so any plan change reloads the list from page 1.
        EventBus.get("event_plan_change", MutableMap::class.java).observe(this) {
            viewModel.mSelfPageNumber = 1
            viewModel.getSelfBuildPlan()
        }
    }

    override fun pageName(): String {
        return "plan_self_create"
    }
}
