/*
 * A Showable completion panel whose show only writes a log line; it holds no state and draws
 * nothing itself.
 */
package com.sysato.virgo.training2.complete

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.utils.Logger
import unnamed.Showable

class TrainingCompleteScheduleView : ConstraintLayout, Showable {

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    override fun show() {
        Logger.i("TrainingCompleteScheduleView show")
    }

    /**
     * Takes the statistics but neither stores nor uses them.
     */
    fun initData(trainingStatistics: TrainingStatistics) {

    }
}
