/*
 * Binds a membership-level card whose tap opens the level page by URI and logs the tap with the
 * card's energy status.
 */
package com.sysato.taurus.ui.summary.model.item

import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.entity.TrainingUserLevel
import com.sysato.taurus.log.CourseSummaryLog
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.SafeClickListener2

class TrainingUserLevelItemModel(val userLevel: TrainingUserLevel, summaryModel: CourseSummaryModel) :
    AbstractSummaryItemModel(summaryModel) {

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click listener takes its context from the tapped view, so it needs no activity
        // lookup.
        holder.itemView.setOnClickListener(SafeClickListener2 {
            val context = it.context
            TaurusRouter.open(context, "sysato://page/my_membership_level")
            CourseSummaryLog.clickEnergy(trainingRecord?.trainingRecordId, userLevel.energyStatus, order, modularId)
        })
    }
}
