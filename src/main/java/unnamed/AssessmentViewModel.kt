/*
 * Loads a questionnaire together with the user's latest answers, fills each question with its
 * earlier answer and hands the list to the caller's callback. On submit, it turns a code-to-answer
 * map into a MeasureAnswer and sends it; on success it opens the report screen and closes the
 * course and web screens. initData's callback stores questionnaireCode and createMeasureAnswer
 * reads it, so until initData succeeds, submitted answers carry a null code.
 */
package unnamed

import android.app.Application

import com.sysato.taurus.entity.AssessmentQuestion
import com.sysato.taurus.entity.MeasureAnswer
import com.sysato.taurus.ui.planindividuation.AssessmentReportActivity
import com.sysato.taurus.ui.planindividuation.NewAssessmentCourseActivity
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_common.websupport.TWebActivity
import com.sysato.taurus_common.websupport.x5.X5TWebActivity

class AssessmentViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Written only in initData's zip callback and sent with every submitted answer; null before
     * then.
     */
    private var questionnaireCode: String? = null

    private fun createMeasureAnswer(measureId: Long, answerMap: Map<String, Any?>): MeasureAnswer {

        val items = ArrayList<MeasureAnswer.Item>()
        // Each map entry becomes one Item, in the map's iteration order; an empty map gives an
        // answer with no items.
        for (key in answerMap.keys) {
            val value = answerMap[key]
            items.add(MeasureAnswer.Item(key, value))
        }
        return MeasureAnswer(measureId, LoginManager.getInstance().accountId, questionnaireCode, items)
    }

    fun completeAnswer(measureId: Long, answerMap: Map<String, Any?>) {
        val measureAnswer = createMeasureAnswer(measureId, answerMap)
        TaurusRepository.getInstance().completeAnswer(measureAnswer, object : ApiCallback<Void?>(this) {
            public override fun onSuccess(v: Void?) {
                super.onSuccess(v)
                // Opens the report, then closes the course screen and both web screen variants
                // before finishing this screen.
                startActivity(AssessmentReportActivity::class.java)
                AppManager.getAppManager().finishActivity(NewAssessmentCourseActivity::class.java)
                AppManager.getAppManager().finishActivity(TWebActivity::class.java)
                AppManager.getAppManager().finishActivity(X5TWebActivity::class.java)
                finish()
            }
        })
    }

    fun initData(questions: (List<AssessmentQuestion.Question>) -> Unit) {
        val questionnaire = TaurusRepository.getInstance().questionnaire
        val userLatestAnswer = TaurusRepository.getInstance().userLatestAnswer

        // Only passes errors on to the base callback; the caller's questions callback is not
        // invoked on error.
        val errorCallback: ErrorCallback<Any?> = object : ErrorCallback<Any?>(this@AssessmentViewModel) {
            public override fun onError(errorCode: String, errorMsg: String) {
                super.onError(errorCode, errorMsg)
            }
        }

        val zipCallback = object : ZipCallback<AssessmentQuestion, MeasureAnswer>() {
            override fun onZipSuccess(data: AssessmentQuestion?, data2: MeasureAnswer?) {
                questionnaireCode = data?.questionnaireCode

                // With no questionnaire or a null question list, this returns early and the caller
                // is never called back.
                val questionList = data?.questions ?: return
                val answers = data2?.items
                // Pre-fill each question with the user's latest answer, if any
                if (answers != null) {
                    // A later item with the same questionCode overwrites an earlier one, e.g.
                    // items (q1,"A"),(q1,"B") leave q1 mapped to "B".
                    val answerMap: MutableMap<String?, Any?> = LinkedHashMap()
                    for (item in answers) {
                        answerMap[item.questionCode] = item.answer
                    }
                    for (question in questionList) {
                        // A question with no stored answer is set to null, replacing any answer it
                        // already had.
                        question.answer = answerMap[question.code]
                    }
                }
                questions(questionList)
            }

        }

        // Runs both requests and calls zipCallback once both results are in.
        ZipHelper.zip("", questionnaire, userLatestAnswer, errorCallback, zipCallback)
    }
}
