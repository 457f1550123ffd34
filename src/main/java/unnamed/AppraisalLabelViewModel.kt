/*
 * Loads appraisal labels from the repository, caches one entry per star level, and exposes the
 * current level's labels, their selection state and a random text to data binding. initData must
 * run first: its success callback fills the cache and the selected keys, then calls initLabel,
 * which rebuilds labelList and notifies observers. submitEvaluation sends an AppraisalParam and
 * reports either an AppraisalContent rebuilt from that param or null.
 */
package unnamed

import androidx.databinding.ObservableField
import com.sysato.taurus.entity.AppraisalContent
import com.sysato.taurus.entity.AppraisalLabel
import com.sysato.taurus.entity.AppraisalParam
import com.sysato.taurus.entity.LabelParam

class AppraisalLabelViewModel {
    /**
     * Keyed by the server's starLevel; initLabel looks levels up here.
     */
    private var labelsByLevel: MutableMap<String?, AppraisalLabel> = mutableMapOf<String?, AppraisalLabel>()
    /**
     * Selected label keys per star level, checked against each label's key in initLabel.
     */
    private var selectedKeysByLevel: MutableMap<String, List<String>> = mutableMapOf()

    val labelField = ObservableField<Void>()
    val labelList = mutableListOf<AppraisalLabel.Label>()
    val randomTextField = ObservableField<String>()

    //初始化label数据
    fun initData(
        appraisalContent: AppraisalContent,
        starLevel: String,
        callback: (() -> Unit)? = null
    ) {
        TaurusRepository.getInstance().getAppraisalLabels(
            LabelParam(
                appraisalContent.trainingRecordId,
                appraisalContent.contentId
            ), object : ApiCallback<List<AppraisalLabel>>() {
                override fun onSuccess(data: List<AppraisalLabel>?) {
                    super.onSuccess(data)
                    data?.let {
                        for (label in it) {
                            // A later entry with the same starLevel replaces an earlier one.
                            labelsByLevel[label.starLevel] = label
                        }
                        // Selections are stored only under the level passed in, so other levels
                        // show every label unselected; e.g. initData with "4" and keys ["a"] marks
                        // "a" only when level "4" is shown.
                        selectedKeysByLevel[starLevel] = appraisalContent.appraisalLabels ?: mutableListOf()
                        initLabel(starLevel, callback)
                    }
                }
            }
        )
    }

    fun initLabel(starLevel: String, callback: (() -> Unit)? = null) {
        // Cleared first so an unknown level, or one with null labels, leaves an empty list instead
        // of the previous level's labels.
        labelList.clear()
        val label = labelsByLevel[starLevel]
        label?.let {
            randomTextField.set(it.randomText)
            it.labels?.let { labels ->
                labelList.addAll(labels.map { label ->
                    label.isSelect = selectedKeysByLevel[starLevel]?.contains(label.key) == true
                    label
                })
            }
        }
        // Notifies even when nothing was found, so bound views refresh to the cleared list.
        labelField.notifyChange()
        randomTextField.notifyChange()
        callback?.invoke()
    }

    /**
     * 提交评价
     */
    fun submitEvaluation(
        param: AppraisalParam,
        callback: ((AppraisalContent?) -> Unit)? = null
    ) {
        TaurusRepository.getInstance().appraisalSubmit(param, AppraisalSubmitCallback(callback, param))
    }

    class AppraisalSubmitCallback(
        private val callback: ((AppraisalContent?) -> Unit)?,
        private val param: AppraisalParam
    ) : ApiCallback<Void>() {
        override fun onSuccess(data: Void?) {
            super.onSuccess(data)
            // Echoes the submitted values back; a null courseStar becomes 0.
            callback?.invoke(
                AppraisalContent(
                    courseStar = param.courseStar ?: 0,
                    appraisalLabels = param.appraisalLabel,
                    comment = param.comment
                )
            )
        }

        override fun onError(code: String?, message: String?) {
            // Null tells the caller the submit failed.
            callback?.invoke(null)
        }
    }
}
