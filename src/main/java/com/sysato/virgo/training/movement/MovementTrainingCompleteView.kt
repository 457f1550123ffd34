/*
 * Shows the completion screen for a movement training session, using its own layout within the
 * normal completion view. After the parent's splash step it may also reveal a score group and
 * animate a number up to the session's result, but only for count-type courses.
 */
package com.sysato.virgo.training.movement

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.TrainingCompleteNormalView
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import unnamed.AnimUtils

class MovementTrainingCompleteView : TrainingCompleteNormalView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.view_movement_training_complete
    }

    override fun showSplash(viewModel: CompleteViewModel) {
        super.showSplash(viewModel)
        showCount(viewModel)
    }

    private fun showCount(model: CompleteViewModel) {
        val trainingStopResponse = model.trainingStopResponse
        // A negative result means there is no count to show, so the score group keeps its layout
        // visibility.
        if (trainingStopResponse.result < 0) {
            return
        }
        // Only the first sub-section decides the course type; the cast assumes that element is a
        // CourseInfo.SubSection.
        val subSection = model.courseInfo.subSections[0] as CourseInfo.SubSection
        if (subSection.isCountType) {
            findViewById<Group>(R.id.gp_score).visibility = View.VISIBLE
            // Animates the score text from its starting value up to the result, passing 600 as the
            // animation length argument.
            AnimUtils.numberIncrease(
                findViewById<TextView>(R.id.tv_score),
                trainingStopResponse.result,
                600
            )
        }
    }

    companion object
}
