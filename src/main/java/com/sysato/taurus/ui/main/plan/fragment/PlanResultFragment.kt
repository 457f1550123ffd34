/*
 * Training-summary tab of a joined plan. newInstance places the plan detail in the arguments under
 * "KeyExtrasData". initData hands that detail to PlanResultModel, and onRefreshData re-initialises
 * the model whenever the base class supplies a newer detail. A date-selection broadcast updates
 * the first list item, showing the tab logs a display event, and intercept-move changes from the
 * base class are passed on to the view model.
 */
package com.sysato.taurus.ui.main.plan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.plan.model.DailyDataItemModel
import com.sysato.taurus.ui.main.plan.model.PlanResultModel
import com.sysato.taurus_common.widget.InterceptRecyclerView
import unnamed.BuriedPointTracker
import unnamed.PlanResultBinding
import unnamed.RouterFacade

class PlanResultFragment :
    BasePlanJoinedFragment<PlanResultBinding, PlanResultModel>() {
    override val listView: InterceptRecyclerView get() {
        return binding.rvList
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_plan_result
    }

    override fun initVariableId(): Int {
        return 81
    }

    override fun initData() {
        super.initData()
        (arguments?.getSerializable("KeyExtrasData") as UserPlanDetail?)?.let {
            viewModel.initData(it)
        }
        // This pushes the base class's current intercept flag so the model starts in step with it
        // before any later setInterceptMove call.
        viewModel.setInterceptMove(mInterceptMove)
    }

    override fun onRefreshData(userPlanDetail: UserPlanDetail) {
        super.onRefreshData(userPlanDetail)
        viewModel.initData(userPlanDetail)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //监听选择日期的变化
        RouterFacade.get("event_select_date", Long::class.java).observe(this) {
            (viewModel.itemList.getOrNull(0) as? DailyDataItemModel)?.let { temp ->
                temp.initData(it)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Analytics fire only when the tab becomes visible, not when it is hidden.
        if (!hidden) {
            BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail", "display") {
                it["element_name"] = "training_summary_tab"
                it["plan_id"] = viewModel.userPlanDetail.planId?.toString()
                it["user_plan_id"] = viewModel.userPlanDetail.userPlanId
            }
        }
    }

    companion object {
        fun newInstance(planDetail: UserPlanDetail?): PlanResultFragment {
            val fragment = PlanResultFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                "KeyExtrasData", planDetail
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setInterceptMove(isInterceptMove: Boolean) {
        super.setInterceptMove(isInterceptMove)
        try {
            // Any exception from the view model call is dropped, so the base class's state set
            // just above still stands.
            viewModel.setInterceptMove(isInterceptMove)
        } catch (e: Exception) {
        }
    }
}
