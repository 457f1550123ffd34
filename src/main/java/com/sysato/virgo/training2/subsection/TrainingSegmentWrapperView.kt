/*
 * Hosts one segment view chosen by course type, and replaces any previous child each time
 * setViewModel is called.
 */
package com.sysato.virgo.training2.subsection

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sysato.virgo.training2.TrainingViewModel
import unnamed.dp2px

class TrainingSegmentWrapperView(context: Context, attributes: AttributeSet?)
    : FrameLayout(context, attributes) {

    private var stadiumView: StadiumSegmentComponentView? = null

    fun setViewModel(viewModel: TrainingViewModel) {
        removeAllViews()

        // Continuous courses get the progress and music view sized to its content; other courses
        // get TrainingSegmentComponentViewV2 at a fixed 240 by 124 dp.
        if (viewModel.courseInfo.isContinuous) {
            stadiumView = StadiumSegmentComponentView(context, null)
            addView(stadiumView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            stadiumView?.setViewModel(viewModel)
        } else {
            TrainingSegmentComponentViewV2(context, null).also {
                addView(it, ViewGroup.LayoutParams(dp2px(240f), dp2px(124f)))
                it.setViewModel(viewModel)
            }
        }
    }
}
