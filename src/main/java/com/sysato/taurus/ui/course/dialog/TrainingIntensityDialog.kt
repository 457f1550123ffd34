/*
 * Bottom popup that asks how hard a finished training felt and sends the answer to the server.
 * create() first fetches the intensity labels for the record and course; only on success does
 * LabelCallback build the dialog through XPopup, setting the label, record id and result listener
 * before show(). initData shows the coach's question and logs a display event. Tapping an item in
 * intensityList posts the choice; on success the dialog shows the answer text, plays that item's
 * animation, dismisses when the animation ends and reports back through the listener. Clicks and
 * displays are logged under "training_summary".
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import androidx.databinding.ObservableField
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalIntensity
import com.sysato.taurus.entity.IntensityLabel
import com.sysato.taurus.entity.IntensityParam
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import com.lxj.xpopup.XPopup
import unnamed.SafeClickListener2
import unnamed.TaurusRepository
import unnamed.TrainingIntensityBinding

class TrainingIntensityDialog(context: Context) :
    BaseBottomPopupDialog<TrainingIntensityBinding>(context) {

    /**
     * Set by LabelCallback before show; when it or its coach is null, the question text is null.
     */
    var mIntensityLabel: IntensityLabel? = null
    private var recordId: Long = 0
    private var resultCallback: (() -> Unit)? = null

    val randomAskTextField = ObservableField<String>()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_training_intensity
    }

    override fun initData() {
        super.initData()
        binding.intensity = this
        binding.header.mTitleView.setText(R.string.titleView)
        randomAskTextField.set(mIntensityLabel?.coach?.randomAskText)
        // ObservableField.set only notifies on a changed value, so notifyChange forces the bound
        // view to refresh.
        randomAskTextField.notifyChange()
        displayPoint()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.header.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })

        binding.intensityList.setItemClickListener { view ->
            binding.intensityList.setLottieEnable(false)
            TaurusRepository.getInstance()
                .appraisalIntensity(IntensityParam(recordId).apply {
                    appraisalScene = "TRAINING_RECORD_EFFECTIVE"
                    // The tapped view's tag carries the choice, for example "EASY", and is sent as
                    // the appraisal value.
                    intensityAppraisal = view.tag?.toString()
                }, object : ApiCallback<AppraisalIntensity>() {
                    override fun onSuccess(t: AppraisalIntensity?) {
                        super.onSuccess(t)
                        t?.let {
                            randomAskTextField.set(it.randomAnswerText)
                            randomAskTextField.notifyChange()
                            // Dismissal happens only through the animation's end callback, so a
                            // view of any other type leaves the dialog open.
                            if (view is SafeLottieAnimationView) {
                                binding.intensityList.startAnim(it, view) {
                                    dismiss()
                                }
                            }
                            // Runs right after the animation starts, not after it ends, and only
                            // when the response body is not null.
                            resultCallback?.invoke()
                        }
                    }

                    override fun onError(code: String?, msg: String?) {
                        super.onError(code, msg)
                        binding.intensityList.setLottieEnable(true)
                    }
                })
            // Logged as soon as the request is sent, whether or not it later succeeds.
            clickFeedBack(view.tag?.toString())
        }
    }

    private fun clickFeedBack(tag: String?) {
        BuriedPointTracker.buriedPointV2(
            "training_summary",
            "click"
        ) {
            it.put("element_name", "difficulty_feedback")
            it.put("modal_name", "difficulty_feedback")
            it.put("record_id", recordId.toString())
            // Maps the tag to a tracking label, for example "HARD" to "difficult"; any other tag,
            // or null, logs null.
            it.put(
                "content", when (tag) {
                    "APPROPRIATE" -> "fit" // 合适
                    "EASY" -> "easy" // 简单
                    "HARD" -> "difficult" // 困难
                    else -> null
                }
            )
        }
    }

    private fun displayPoint() {
        BuriedPointTracker.buriedPointV2(
            "training_summary",
            "display"
        ) {
            it.put("element_name", "popover")
            it.put("modal_name", "difficulty_feedback")
            it.put("record_id", recordId.toString())
        }
    }

    companion object {
        fun create(context: Context, recordId: Long, courseId: Long, resultListener: () -> Unit) {
            TaurusRepository.getInstance().intensityLabels(
                recordId,
                courseId,
                "TRAINING_RECORD_EFFECTIVE",
                LabelCallback(context, recordId, resultListener)
            )
        }

        private class LabelCallback(
            private val context: Context,
            private val recordId: Long,
            private val resultListener: () -> Unit
        ) : ApiCallback<IntensityLabel>() {
            override fun onSuccess(t: IntensityLabel?) {
                super.onSuccess(t)
                // A new dialog is built for each successful label fetch. A failed fetch shows
                // nothing, since only onSuccess is overridden.
                XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(
                    TrainingIntensityDialog(context).apply {
                        mIntensityLabel = t
                        recordId = this@LabelCallback.recordId
                        resultCallback = resultListener
                    }
                ).show()
            }
        }
    }
}
