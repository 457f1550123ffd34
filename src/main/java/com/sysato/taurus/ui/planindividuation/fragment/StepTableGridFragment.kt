/*
 * Step screen that shows fragment_step_grid_table bound to an ItemViewModel; its only own work is
 * to run the base class's initData and then let the view model load its data.
 */
package com.sysato.taurus.ui.planindividuation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import unnamed.ButtonTextBinding
import unnamed.ItemViewModel

class StepTableGridFragment : AbstractStepFragment<ButtonTextBinding, ItemViewModel>() {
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
        return R.layout.fragment_step_grid_table

    }

    override fun initData() {
        super.initData()
        viewModel.initData()
    }
}
