/*
 * Step screen for the injury question: two mutually exclusive yes/no buttons record a HAS_INJURY
 * answer and show or hide the injury-part list. The view model's initData passes the stored choice
 * to its callback, and both taps go through the same setOption, so the buttons, the list and the
 * answers are always updated together.
 */
package com.sysato.taurus.ui.planindividuation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import unnamed.SafeClickListener
import unnamed.StepInjuryBinding
import unnamed.InjuryAnswerViewModel
import unnamed.inVisible
import unnamed.visible

class StepInjuryFragment : AbstractStepFragment<StepInjuryBinding, InjuryAnswerViewModel>() {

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
        return R.layout.fragment_step_injury

    }

    /**
     * 设置选项
     */
    private fun setOption(hasOption: Boolean) {
        binding.tvNo.isSelected = !hasOption
        binding.tvYes.isSelected = hasOption
        val pair = viewModel.injuryFiled.get()
        // The first item of injuryFiled is used for "no" and the second for "yes"; a missing pair
        // gives a null code.
        val optionCode = if (hasOption) pair?.second?.code else pair?.first?.code
        viewModel.createAnswerItem(optionCode, "HAS_INJURY")

        if (hasOption) {
            binding.tvInjuryPart.visible()
            binding.rvInjuryView.visible()
            // Choosing yes also records the codes from getAnswerCodeList; choosing no calls
            // deleteAnswerItem instead.
            viewModel.createAnswerItem(viewModel.getAnswerCodeList())
        } else {
            binding.tvInjuryPart.inVisible()
            binding.rvInjuryView.inVisible()
            viewModel.deleteAnswerItem()
        }
    }


    override fun initData() {
        super.initData()
        viewModel.initData {
            setOption(it)
        }

        context?.let {
            binding.rvInjuryView.addItemDecoration(RightSpacingDecoration(it))
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.tvNo.setOnClickListener(SafeClickListener({
            setOption(false)
        }))
        binding.tvYes.setOnClickListener(SafeClickListener({
            setOption(true)
        }))
    }
}
