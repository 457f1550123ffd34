/*
 * Mini weekly-clock panel for a finished training session: it inflates its own mini layout into
 * the base view and, on show, fills a list and an encouragement line from a stop response.
 */
package com.sysato.virgo.training.complete.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingStopResponse
import kotlinx.android.synthetic.main.view_training_weekly_clock_mini.view.*
import unnamed.WeekRecordMiniLayout
import unnamed.WeekRecordAdapter

class CompleteWeeklyClockViewMini : AbsCompleteWeeklyClockView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_training_weekly_clock_mini, this)
    }

    @SuppressLint("SetTextI18n")
    override fun show(resp: TrainingStopResponse) {
        // The base show runs first; then the list gets a fresh mini adapter holding mTrainingAims,
        // and the text is the string for mEncourageResId behind a fixed prefix character.
        super.show(resp)
        val adapter: WeekRecordAdapter = WeekRecordMiniLayout()
        adapter.also {
            recycler_view.adapter = it
            it.setData(mTrainingAims)
            tv_encourage.text = "\uff0c${context.getString(mEncourageResId)}"
        }
    }
}
