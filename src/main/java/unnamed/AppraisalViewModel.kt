/*
 * Loads appraisal labels for a training record, groups them by star level, and exposes the labels
 * of one level with selection flags for data binding. initLabel reads the map that initData fills,
 * so it shows nothing until initData has succeeded. The preselected keys are stored only under the
 * star level passed to initData. Submitting hands back an AppraisalContent built from the sent
 * parameters, or null on error.
 */
package unnamed

import androidx.databinding.ObservableField
import com.sysato.taurus.entity.AppraisalContent
import com.sysato.taurus.entity.AppraisalLabel
import com.sysato.taurus.entity.AppraisalParamV2
import com.sysato.taurus.entity.AppraisalPersonalCoach
import com.sysato.taurus.entity.LabelParamV2

class AppraisalViewModel {

    val labelField = ObservableField<Void>()

    val labelList = mutableListOf<AppraisalLabel.Label>()

    /**
     * Keyed by star level; a later label with the same level replaces an earlier one.
     */
    private val labelMap: MutableMap<String?, AppraisalLabel> = mutableMapOf()

    private val selectedLabelsMap : MutableMap<String, List<String>> = mutableMapOf()

    val randomTextField = ObservableField<String>()

    val coachAvatarField = ObservableField<String>()

    fun initData(appraisalContent: AppraisalContent, starLevel: String, callback: (()->Unit)? = null) {
        TaurusRepository.getInstance().getAppraisalLabelsV2(LabelParamV2(appraisalContent.appraiseType(), appraisalContent.trainingRecordId.toString()), object : ApiCallback<AppraisalPersonalCoach>() {

            override fun onSuccess(result: AppraisalPersonalCoach?) {
                super.onSuccess(result)

                //上面设置教练头像
                result?.role?.imageConfig?.normalAvatar?.let { coachAvatarField.set(it) }


                result?.appraisalLabels?.let { appraisalLabels ->
                    appraisalLabels.forEach { labelMap[it.starLevel] = it}

                    // Other star levels get no entry here, so all their labels show as unselected.
                    selectedLabelsMap[starLevel] = appraisalContent.appraisalLabels ?: mutableListOf()

                    //将默认选中的label添加进来
                    initLabel(starLevel, callback)
                }

            }


        })
    }

    fun initLabel(starLevel: String, callback: (()->Unit)? = null) {
        // Cleared even when the level has no labels, so an unknown level leaves an empty list and
        // the callback still runs.
        labelList.clear()
        labelMap[starLevel]?.let { label ->
            randomTextField.set(label.randomText)
            label.labels?.let {
                labelList.addAll(it.map { label ->
                    label.isSelect = selectedLabelsMap[starLevel]?.contains(label.key) ?: false
                    label
                })
            }
        }
        labelField.notifyChange()
        randomTextField.notifyChange()
        callback?.invoke()
    }

    fun submitEvaluation(param: AppraisalParamV2, callback: ((AppraisalContent?) -> Unit)? = null) {
        TaurusRepository.getInstance().appraisalSubmitV2(param, SubmitEvaluationCallback(callback, param) )
    }


    class SubmitEvaluationCallback(
        private val callback: ((AppraisalContent?) -> Unit)?,
        private val param: AppraisalParamV2
    ) : ApiCallback<Void?>() {
        override fun onError(code: String?, message: String?) {
            callback?.invoke(null)
        }

        override fun onSuccess(result: Void?) {
            super.onSuccess(result)
            // Built from the submitted values, since the success response carries no body; a
            // missing courseStar becomes 0.
            callback?.invoke(
                AppraisalContent(
                    courseStar = param.courseStar?.toInt() ?: 0,
                    comment = param.comment,
                    appraisalLabels = param.appraisalLabel
                )
            )
        }
    }

}
