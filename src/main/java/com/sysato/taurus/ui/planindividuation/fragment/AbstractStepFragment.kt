/*
 * Base for assessment step fragments: a question passed to setQuestions is held until initData,
 * which copies it into the view model's questionFiled.
 */
package com.sysato.taurus.ui.planindividuation.fragment

import androidx.databinding.ViewDataBinding
import com.sysato.taurus.entity.AssessmentQuestion.Question
import com.sysato.taurus_base.base.BaseFragment
import unnamed.AssessmentStepViewModel
import unnamed.QuestionFragment

abstract class AbstractStepFragment<V: ViewDataBinding, VM: AssessmentStepViewModel>: BaseFragment<V, VM>(),
    QuestionFragment {

    private var question: Question? = null

    override fun initData() {
        super.initData()
        viewModel.questionFiled.set(question)
        // notifyChange makes bound views refresh even when the same question object is set again.
        viewModel.questionFiled.notifyChange()
    }

    override fun setQuestions(question: Question) {
        this.question = question
    }
}
