package unnamed

import com.sysato.taurus.entity.AssessmentQuestion

/**
 * A page of the assessment questionnaire that is handed its question before it is shown.
 */
interface QuestionFragment {
    fun setQuestions(question: AssessmentQuestion.Question)
}
