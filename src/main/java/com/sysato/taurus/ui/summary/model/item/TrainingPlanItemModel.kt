/*
 * Binds a summary card for a training plan and builds its title. A tap on the card opens one of
 * three destinations, depending on the plan, and every tap is then logged through
 * CourseSummaryLog. The arrow colour depends on whether the plan was trained today.
 */
package com.sysato.taurus.ui.summary.model.item

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.TrainingPlan
import com.sysato.taurus.log.CourseSummaryLog
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.websupport.H5Utils
import unnamed.ResourceHelper
import unnamed.Router
import unnamed.SafeClickListener2
import unnamed.StringUtils3

class TrainingPlanItemModel(val trainingPlan: TrainingPlan, summaryModel: CourseSummaryModel) : AbstractSummaryItemModel(summaryModel) {

    @SuppressLint("UseCompatTextViewDrawableApis")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        itemView.setOnClickListener(SafeClickListener2 {
            // The branches are checked in order, so a smart plan always opens the smart-plan page,
            // even if an H5 URL is set.
            when {
                trainingPlan.isSmartPlan -> {
                    TaurusRouter.jumpSmartPlan()
                }
                // The H5 page is used only when its switch is on and the URL is not empty;
                // otherwise the native detail page opens.
                trainingPlan.h5DetailSwitchOpen && !StringUtils3.isEmpty(trainingPlan.h5DetailUrl) -> {
                    H5Utils.startWebActivity(Bundle().apply { putSerializable("url", trainingPlan.h5DetailUrl) })
                }
                else -> {
                    Router.instance.build("/taurusMain/PlanDetailActivity")
                        .withString("userPlanId", trainingPlan.userPlanId.toString())
                        .apply {
                            // Plans not trained today get the extra scheduleId "0"; plans trained
                            // today send only userPlanId.
                            if (!trainingPlan.dailyTrained) {
                                withString("scheduleId", "0")
                            }
                        }
                        .navigation()
                }
            }
            // Logs the tap after whichever page was opened, along with the inherited order and
            // modularId.
            CourseSummaryLog.checkPlan(trainingRecord?.trainingRecordId, trainingPlan.userPlanId, order, modularId)
        })
        itemView.findViewById<TextView>(R.id.tv_arrow).compoundDrawableTintList = ContextCompat.getColorStateList(itemView.context,
            if (trainingPlan.dailyTrained) R.color.FF3978F8 else R.color.FF252128)
    }

    /**
     * Example: a 10-character plan name becomes its first 8 characters plus "..."; a null name
     * puts an empty string into the title.
     */
    fun title(): String {
        var s = String.format(ResourceHelper.getString(R.string.summary_today_plan_title,
            (trainingPlan.planName?.let { if (it.length > 8) "${it.substring(0, 8)}..." else it } ?: "")))
        return s
    }
}
