/*
 * Base view for a weekly completion summary. show copies per-day completeness from the stop
 * response into a fixed seven-day list and counts the days at 0.83 or above. It then gives
 * recycler_view a horizontal layout manager, writes the count against the weekly target and picks
 * an encouragement string resource. mTrainingAims and mEncourageResId stay public after show, so
 * subclasses that override show can read them.
 */
package com.sysato.virgo.training.complete.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingCompletion
import com.sysato.virgo.training2.model.TrainingStopResponse

abstract class AbsCompleteWeeklyClockView : ConstraintLayout {
    /**
     * Entries are matched by the dayOfWeek string; days absent from a response keep their earlier
     * completeness, which starts at 0f.
     */
    val mTrainingAims = mutableListOf(
        TrainingCompletion("MONDAY", 0, 0f),
        TrainingCompletion("TUESDAY", 1, 0f),
        TrainingCompletion("WEDNESDAY", 2, 0f),
        TrainingCompletion("THURSDAY", 3, 0f),
        TrainingCompletion("FRIDAY", 4, 0f),
        TrainingCompletion("SATURDAY", 5, 0f),
        TrainingCompletion("SUNDAY", 6, 0f),
    )
    var mEncourageResId: Int = R.string.complete_encourage_cheerup
    var mCompleteDays: Int = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("SetTextI18n")
    open fun show(resp: TrainingStopResponse) {
        // Reset on each call so repeated show calls do not add up.
        mCompleteDays = 0
        resp.trainingStatistics.trainingGoalPerformance.dailyTrainingCompletions?.let { dailyCompletions ->
            dailyCompletions.forEach { dailyCompletion ->
                val aim = mTrainingAims.find { it.dayOfWeek == dailyCompletion.dayOfWeek }
                aim?.run {
                    this.completeness = dailyCompletion.completeness
                    // For example, 0.83 counts as a complete day and 0.82 does not.
                    if (completeness >= 0.83) {
                        mCompleteDays++
                    }
                }
            }
        }

        val layoutManager = LinearLayoutManager(getContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // Only the layout manager is set here; no adapter is attached in this method.
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager

        findViewById<TextView>(R.id.tv_day_aim).text = "/${resp.trainingStatistics.trainingGoalPerformance.weeklyTrainingDays}"
        findViewById<TextView>(R.id.tv_day_current).text = mCompleteDays.toString()

        // Reset because the field persists between calls. With a target of 3: 2 days gives
        // cheerup, 3 gives complete and 4 gives surpass.
        mEncourageResId = R.string.complete_encourage_cheerup

        if (mCompleteDays == resp.trainingStatistics.trainingGoalPerformance.weeklyTrainingDays) {
            mEncourageResId = R.string.complete_encourage_complete
        }

        if (mCompleteDays > resp.trainingStatistics.trainingGoalPerformance.weeklyTrainingDays) {
            mEncourageResId = R.string.complete_encourage_surpass
        }
    }
}
