package com.sysato.virgo.training.trainingscore

import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import com.sysato.virgo.training2.BaseTrainingViewModel
import unnamed.AppLog
import unnamed.ThreadUtils2
import unnamed.TrainingComponent

/**
 * The count or time panel of the training page: on start a [TrainingScoreWrapperView] is added to
 * the page and shown, and it follows the view model's current sub-section; release removes it.
 */
class TimeCountComponent(
    private val parentView: ViewGroup,
    private val viewModel: BaseTrainingViewModel,
) : TrainingComponent {

    private var wrapperView: TrainingScoreWrapperView? = null

    private val subSectionCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Sub-section changes may be reported off the main thread.
            ThreadUtils2.postToUiThread { wrapperView?.setSubSection(viewModel.subSectionState) }
        }
    }

    override fun start() {
        AppLog.d(TAG, "[start]")
        if (wrapperView != null) return
        val view = TrainingScoreWrapperView(parentView.context, null)
        parentView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.setTrainingStats(viewModel)
        view.setSubSection(viewModel.subSectionState)
        view.visibility = View.VISIBLE
        wrapperView = view
        viewModel.subSectionPair.addOnPropertyChangedCallback(subSectionCallback)
    }

    override fun release() {
        AppLog.d(TAG, "[release]")
        viewModel.subSectionPair.removeOnPropertyChangedCallback(subSectionCallback)
        wrapperView?.let { parentView.removeView(it) }
        wrapperView = null
    }

    private companion object {
        const val TAG = "TimeCountComponent"
    }
}
