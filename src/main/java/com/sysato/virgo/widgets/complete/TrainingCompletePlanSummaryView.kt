/*
 * Shows a summary panel after a plan training session. Its only public entry point, show, picks a
 * middle view from the entity and adds it to the inflated layout. It then binds the card, starts a
 * one-minute countdown and reports a page-view event with the plan and record ids.
 */
package com.sysato.virgo.widgets.complete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.training.serialized.complete.PlanDailyCompleteEntity
import com.sysato.virgo.training.serialized.complete.RoomCompleteAllView
import com.sysato.virgo.training.serialized.complete.RoomCompleteTodayView
import unnamed.PageTrackBuilder
import unnamed.TrainingCompleteSummaryBinding

class TrainingCompletePlanSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = TrainingCompleteSummaryBinding.inflate(LayoutInflater.from(context), this, true)

    private fun startCountDown() {
        binding.countDownTime.startCountDown(TTL)
    }

    private fun track(userPlanId: String, recordId: String) {
        PageTrackBuilder
                .create("page_view", PAGE_CODE)
                .put("record_id", recordId)
                .put("user_plan_id", userPlanId)
                .report()
    }

    fun show(userPlanId: String, recordId: String, entity: PlanDailyCompleteEntity) {
        val view: ConstraintLayout
        // AI plans and plans not yet complete get the today view, which is passed zero and null;
        // only a finished non-AI plan gets the all view.
        view = if (entity.isAiPlan() || !entity.isPlanComplete()) {
            RoomCompleteTodayView(context).also {
                it.show(entity, 0L, null)
            }
        } else {
            RoomCompleteAllView(context).also {
                it.show(entity)
            }
        }
        binding.middleContainer.addView(view)
        binding.card.bind(entity, null)
        startCountDown()
        track(userPlanId, recordId)
    }

    companion object {

        private const val PAGE_CODE = "plan_training_summary"
        /**
         * Countdown length in milliseconds: 60 * 1000 = 60000, which is one minute.
         */
        private const val TTL = 60 * 1000L
    }

}
