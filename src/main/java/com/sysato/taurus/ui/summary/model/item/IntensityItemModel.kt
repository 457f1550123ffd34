/*
 * Backs the card that asks how hard the lesson felt. The model holds an observable title that the
 * layout reads through getTitleFiled. Binding shows any rating already saved. A tap sends the
 * rating in the tapped view's tag to the repository, and on success the view animates and the
 * title switches. Display and click events go to analytics with the training record id.
 */
package com.sysato.taurus.ui.summary.model.item

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.AppraisalIntensity
import com.sysato.taurus.entity.IntensityAppraisal
import com.sysato.taurus.entity.IntensityParam
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus.widget.LottieIntensityView
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.ResourceHelper
import unnamed.TaurusRepository

class IntensityItemModel(
    val intensityAppraisal: IntensityAppraisal, summaryModel: CourseSummaryModel
) : AbstractSummaryItemModel(summaryModel) {

    private val titleField = ObservableField<String>()

    /**
     * The title is set and the display event reported once, in the constructor. notifyChange makes
     * observers refresh even when set left the value unchanged.
     */
    init {
        titleField.set(convertTitle())
        titleField.notifyChange()
        displayPoint()
    }

    fun getTitleFiled() = titleField

    private fun convertTitle(): String {
        // A selected appraisal shows the same string that onSuccess sets after a new rating.
        return if (intensityAppraisal.isSelected()) ResourceHelper.getString(2132020094) else ResourceHelper.getString(
            R.string.you_think_this_lesson
        )
    }

    private fun displayPoint() {
        BuriedPointTracker.Analytics.buriedPointV2(
            "training_summary",
            "display"
        ) { params ->
            params["element_name"] = "difficulty_card"
            params["record_id"] = trainingRecord?.trainingRecordId?.toString()
            // Reports whether a rating already existed when the card was built: "1" if it did, "0"
            // if not.
            params["fulfilled"] = if (intensityAppraisal.isSelected()) "1" else "0"
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder.itemView.findViewById<LottieIntensityView>(R.id.lottie_intensity_view)
            .let { view ->
                if (intensityAppraisal.isSelected()) {
                    // A stored detail is pushed into the view so an earlier rating shows on bind.
                    // A selected appraisal with no detail presets nothing.
                    intensityAppraisal.intensityAppraisalDetail?.let { detail ->
                        val appraisalIntensity =
                            AppraisalIntensity(detail.intensityAppraisal, intensityFixedText = detail.intensityFixedText)
                        view.setAppraisalIntensity(appraisalIntensity)
                    }
                }
                view.setItemClickListener {
                    // Taps are blocked while the request is in flight. Only onError turns them
                    // back on, so after a success the view stays disabled.
                    view.setLottieEnable(false)
                    val intensityParam =
                        IntensityParam(trainingRecord?.trainingRecordId).apply {
                            this.appraisalScene = "TRAINING_RECORD_EFFECTIVE"
                            // The tapped view's tag carries the rating sent to the server, one of
                            // the values clickFeedBack maps, e.g. HARD.
                            this.intensityAppraisal = it.tag?.toString()
                        }
                    TaurusRepository.getInstance().appraisalIntensity(intensityParam,
                        object : ApiCallback<AppraisalIntensity>() {
                            override fun onError(code: String?, message: String?) {
                                super.onError(code, message)
                                view.setLottieEnable(true)
                            }

                            override fun onSuccess(intensity: AppraisalIntensity?) {
                                super.onSuccess(intensity)
                                // The animation runs only when the tapped view is a
                                // SafeLottieAnimationView. The title update below runs either way.
                                if (it is SafeLottieAnimationView) {
                                    view.startAnim(intensity, it)
                                }
                                getTitleFiled().set(ResourceHelper.getString(2132020094))
                                getTitleFiled().notifyChange()
                            }
                        })
                    // Sent right after the request is issued, not after the response, so a tap
                    // whose request fails is still logged.
                    clickFeedBack(it.tag?.toString())
                }
            }
    }

    private fun clickFeedBack(tag: String?) {
        BuriedPointTracker.Analytics.buriedPointV2(
            "training_summary",
            "click"
        ) { params ->
            params["element_name"] = "difficulty_card_feedback"
            params["record_id"] = trainingRecord?.trainingRecordId?.toString()
            // Any other tag, including null, sends null content.
            params["content"] = when (tag) {
                "HARD" -> "difficult"
                "APPROPRIATE" -> "fit"
                "EASY" -> "easy"
                else -> null
            }
        }
    }

}
