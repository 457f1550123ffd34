/*
 * Shows a plan's in-progress entries. It works the same way as the finished list but calls
 * fetchProcessingList. setArguments captures the plan id, initData pushes it into the view model,
 * attaches the status layout and fetches, and the error view's retry fetches again.
 */
package com.sysato.taurus.ui.main.plan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseFragment
import unnamed.CommonListBinding
import unnamed.PlanPracticeViewModel

class PlanPracticingListFragment :
    BaseFragment<CommonListBinding, PlanPracticeViewModel>() {
    private var planId: Long? = null

    override fun initData() {
        super.initData()
        viewModel.planId = planId
        viewModel.setupStatusLayout(binding.statusLayout)
        viewModel.fetchProcessingList()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.statusLayout.errorView.reLoadData {
            viewModel.fetchProcessingList()
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A missing "id" key yields 0 rather than null; only a null Bundle leaves planId null.
        this.planId = args?.getLong("id")
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_practicing_list
    }

    override fun initVariableId(): Int {
        return 81
    }
}
