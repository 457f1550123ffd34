/*
 * Inflates the my-rank layout into this ConstraintLayout on construction; its show method leaves
 * the inflated content as the layout defines it.
 */
package com.sysato.virgo.training.complete.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingStopResponse

class CompleteMyRankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.view_training_complete_my_rank, this)
    }

    fun show(resp: TrainingStopResponse) {
    }
}
