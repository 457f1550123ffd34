/*
 * Loading view for the training-complete flow that inflates its own layout and, on show, writes
 * the course name and a greeting from the view model's stop response.
 */
package com.sysato.virgo.widgets.complete

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import com.sysato.virgo.widgets.complete.model.CompleteViewModel
import unnamed.UserInfoRepository

class TrainingCompleteLoadingView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_training_complete_loading, this)
    }

    fun show(viewModel: CompleteViewModel) {
        val trainingStopResponse = viewModel.trainingStopResponse
        // Both texts are set only when contentName is non-null. Otherwise the name and the phrase
        // keep whatever the layout defines.
        trainingStopResponse.contentName?.let {
            findViewById<TextView>(R.id.tv_course_name).text = it
            // The greeting is the response phrase with the current user's username appended
            // directly, with no separator added.
            findViewById<TextView>(R.id.tv_phrase).text = trainingStopResponse.phrase + UserInfoRepository.getInstance().getUserInfo().username
        }
    }
}
