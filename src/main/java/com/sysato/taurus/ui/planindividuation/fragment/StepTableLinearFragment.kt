/*
 * Step screen that shows fragment_step_linear_table bound to an ItemViewModel; after the base
 * class's initData it hands all data loading to the view model's initData.
 */
package com.sysato.taurus.ui.planindividuation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import unnamed.ActionButtonBinding
import unnamed.ItemViewModel

class StepTableLinearFragment : AbstractStepFragment<ActionButtonBinding, ItemViewModel>() {

    override fun initVariableId(): Int {
        // data binding variable id
        return 81
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        // layout resource id
        return R.layout.fragment_step_linear_table

    }

    override fun initData() {
        super.initData()
        viewModel.initData()
    }

}
