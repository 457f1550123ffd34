/*
 * Fills the weekly check-in panel: it inflates its layout and, in show, lets the superclass handle
 * the response first, then binds a new WeekRecordAdapter with the inherited mTrainingAims to the
 * recycler view and sets the encouragement text from the inherited mEncourageResId.
 */
package com.sysato.virgo.training.complete.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingStopResponse

import unnamed.WeekRecordAdapter

class CompleteWeeklyClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbsCompleteWeeklyClockView(context, attrs) {

    init {
        View.inflate(context, R.layout.view_training_weekly_clock, this)
    }

    override fun show(resp: TrainingStopResponse) {
        super.show(resp)

        val adapter = WeekRecordAdapter()
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.setData(mTrainingAims)

        findViewById<TextView>(R.id.tv_encourage).setText(mEncourageResId)
    }
}
