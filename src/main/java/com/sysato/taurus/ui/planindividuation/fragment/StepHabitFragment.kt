/*
 * Shows two rulers answering two linked questions: the left ruler answers the current question
 * (0–7, step 1) and the right ruler answers its nextQuestion (0–120, step 5). initData starts both
 * rulers at any existing answers and records those answers in the view model. The change listeners
 * then create or delete answer items; right-ruler items carry the nextQuestion code and left-ruler
 * items carry none.
 */
package com.sysato.taurus.ui.planindividuation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.AssessmentQuestion.Question
import unnamed.AssessmentStepViewModel
import unnamed.DensityUtils
import unnamed.RulerPanel2Binding

class StepHabitFragment : AbstractStepFragment<RulerPanel2Binding, AssessmentStepViewModel>() {

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_step_habit
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initData() {
        super.initData()
        (viewModel.questionFiled.get() as? Question)?.let {
            // The answer is parsed from its string form. A null answer, or a missing nextQuestion
            // for the right ruler, starts the ruler at 0.
            val value1 = it.answer?.toString()?.toFloat() ?: 0F
            binding.leftRuler.run {
                binding.rulerView.setMiddleStep(DensityUtils.dp2px(context, 85), 1)
                initData(value1, 0f, 7f, 1)
            }
            val rightQuestionCode = it.nextQuestion?.answer?.toString()?.toFloat() ?: 0F
            binding.rightRuler.run {
                binding.rulerView.setMiddleStep(DensityUtils.dp2px(context, 85), 1)
                initData(rightQuestionCode, 0f, 120f, 5)
            }
            // Only positive values create answer items, so a ruler starting at 0 leaves its
            // question unanswered.
            if (value1 > 0){
                viewModel.createAnswerItem(value1.toInt())
            }
            if (rightQuestionCode > 0){
                viewModel.createAnswerItem(rightQuestionCode.toInt(), it.nextQuestion?.code)
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Moving a ruler to 0 deletes its answer item instead of storing 0. For example, a value
        // of 3.0 stores the answer 3.
        binding.leftRuler.setValueChangeListener { value ->
            if (value > 0){
                viewModel.createAnswerItem(value.toInt())
            }else{
                viewModel.deleteAnswerItem()
            }
        }
        binding.rightRuler.setValueChangeListener {value ->
            val rightQuestionCode = (viewModel.questionFiled.get() as? Question)?.nextQuestion?.code
            if (value > 0){
                viewModel.createAnswerItem(value.toInt(), rightQuestionCode)
            }else{
                viewModel.deleteAnswerItem(rightQuestionCode)
            }
        }
    }
}
