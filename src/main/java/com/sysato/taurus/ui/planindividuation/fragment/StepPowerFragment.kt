/*
 * Step screen for a strength value set on a ruler: initData seeds the ruler from the stored answer
 * and records it if positive, and every later ruler change records the new value or, at zero or
 * below, removes the answer.
 */
package com.sysato.taurus.ui.planindividuation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.R
import com.sysato.taurus.entity.AssessmentQuestion
import unnamed.AssessmentStepViewModel
import unnamed.RulerPanelBinding

class StepPowerFragment : AbstractStepFragment<RulerPanelBinding, AssessmentStepViewModel>() {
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
        return R.layout.fragment_step_power
    }

    override fun initData() {
        super.initData()
        // The stored answer is read through its string form; a missing question or answer starts
        // at 0f, while an answer of 60 gives 60f.
        val answer: Float = (viewModel.questionFiled.get() as AssessmentQuestion.Question?)?.answer?.toString()?.toFloat() ?: 0f
        // The third argument is 200 for the RM_SQUATS question and 100 for any other.
        binding.rulerView.initData(answer, 0f,  if ((viewModel.questionFiled.get() as AssessmentQuestion.Question?)?.code == "RM_SQUATS") 200f else 100f, 10)
        if(answer > 0){
            viewModel.createAnswerItem(answer.toInt())
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.rulerView.setValueChangeListener { value ->
            if (value > 0){
                viewModel.createAnswerItem(value.toInt())
            }else{
                viewModel.deleteAnswerItem()
            }
        }
    }
}
