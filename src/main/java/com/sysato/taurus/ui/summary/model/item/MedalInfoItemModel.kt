/*
 * Renders a medal-challenge card inside a recycled summary list and logs analytics for it. The
 * binding shows either in-progress text, with the remaining-day count highlighted, or
 * congratulation text, depending on completed versus total days. It then rebuilds a row of at most
 * five progress segments. Tapping the card opens the challenge detail route, flags the owning
 * CourseSummaryModel's challengeEvent, and logs a click event.
 */
package com.sysato.taurus.ui.summary.model.item

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.MedalInfo
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.BuriedPointTracker
import unnamed.DensityUtils
import unnamed.SafeClickListener2

class MedalInfoItemModel(
    val medalInfo: MedalInfo,
    summaryModel: CourseSummaryModel,
) : AbstractSummaryItemModel(summaryModel) {

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Completion days below the round total selects the in-progress branch; equal or greater
        // selects the completed branch. For example, 3 of 7 days shows the start-challenge text
        // with 4 remaining.
        if (medalInfo.classCompletionDays < medalInfo.totalChallengeRoundDays) {
            itemView.findViewById<TextView>(R.id.tv_sign_up).text = itemView.context.getString(R.string.taurus_match_start_challenge)
            itemView.findViewById<TextView>(R.id.tv_finish_days).text =
                itemView.context.getString(R.string.taurus_match_completed_days, medalInfo.classCompletionDays)
            val remainingDays = medalInfo.totalChallengeRoundDays - medalInfo.classCompletionDays
            val desText = itemView.context.getString(
                R.string.taurus_match_start_challenge_des,
                remainingDays
            )
            val spannableString = SpannableStringBuilder(desText)
            // Colors the remaining-days number wherever it appears in the formatted text.
            val remainingText = remainingDays.toString()
            // If the formatted string does not contain the number, indexOf returns -1 and the text
            // is shown without a colored span.
            val remainingStart = desText.indexOf(remainingText)
            if (remainingStart >= 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(itemView.context.getColor(R.color.taurus_14AD72_100)),
                    remainingStart,
                    remainingStart + remainingText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            itemView.findViewById<TextView>(R.id.tv_des).text = spannableString
        } else {
            itemView.findViewById<TextView>(R.id.tv_sign_up).text = itemView.context.getString(R.string.taurus_match_congratulation)
            itemView.findViewById<TextView>(R.id.tv_finish_days).text =
                itemView.context.getString(R.string.taurus_match_completed_days, medalInfo.classCompletionDays)
            itemView.findViewById<TextView>(R.id.tv_des).text = itemView.context.getString(R.string.taurus_match_completed_des)
        }
        itemView.findViewById<TextView>(R.id.tv_progress).text =
            itemView.context.getString(R.string.taurus_match_completed_progress,
                medalInfo.classCompletionDays, medalInfo.totalChallengeRoundDays)
        // At most five progress segments are drawn
        val total: Long = if (medalInfo.totalChallengeRoundDays > 5) 5L else medalInfo.totalChallengeRoundDays
        itemView.findViewById<LinearLayout>(R.id.ll_progress).apply {
            // The holder's view is reused across binds, so old segments must be cleared; otherwise
            // each rebind would append another row.
            removeAllViews()
            for (index in 0L until total) {
                val itemView2 = View(itemView.context)
                val layoutParams = LinearLayout.LayoutParams(
                    DensityUtils.dp2px(itemView.context, 16),
                    DensityUtils.dp2px(itemView.context, 2)
                )
                // Segments are filled by index against completed days, so once completion reaches
                // 5 all capped segments appear filled.
                if (index < medalInfo.classCompletionDays) {
                    itemView2.setBackgroundResource(R.drawable.shape_7c84ee_radius2)
                } else {
                    itemView2.setBackgroundResource(R.drawable.shape_dedde4_radius2)
                }
                layoutParams.setMargins(DensityUtils.dp2px(itemView.context, 2), 0, 0, 5)
                itemView2.layoutParams = layoutParams
                addView(itemView2)
            }
        }
        itemView.setOnClickListener(SafeClickListener2({
            TaurusRouter.open(itemView.context, "sysato://flutter/medal_challenge_task_detail?id=${medalInfo.matchId}")
            (viewModel as CourseSummaryModel).challengeEvent.value = true
            logDisplayChallenge("click")
        }))
        // This runs on every bind, so scrolling the card back into view logs another display
        // event.
        logDisplayChallenge("display")
    }

    /**
     * Both display and click events share these fields. Only the status argument differs, and
     * record_id becomes null when there is no training record.
     */
    private fun logDisplayChallenge(status: String) {
        BuriedPointTracker.Analytics.buriedPointV2("training_summary", status) {
            it["element_name"] = "medal_banner"
            it["record_id"] = trainingRecord?.trainingRecordId?.toString()
            it["challenge_id"] = medalInfo.matchId.toString()
            it["task_progress"] = medalInfo.classCompletionDays.toString()
            it["modular_key"] = "Existing_Module_MedalChallenge"
            it["modular_order"] = order.toString()
            it["modular_id"] = modularId.toString()
        }
    }
}
