/*
 * Backs a recommendation module that invites the user to publish a post about the finished
 * training. It logs a display event when constructed. The module title is built from the training
 * completed count. clickTarget opens the community publish route and logs a click.
 */
package com.sysato.taurus.ui.summary.model.item

import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.DynamicPubInfo
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.AppContext
import unnamed.BuriedPointTracker
import unnamed.ResourceHelper

class PubInfoItemModel(val dynamicPubInfo: DynamicPubInfo, summaryModel: CourseSummaryModel) : AbstractSummaryItemModel(summaryModel) {
    /**
     * The display event fires once per model instance, at construction rather than on bind.
     */
    init {
        BuriedPointTracker.Analytics.buriedPointV2("training_summary", "display") {
            it["element_name"] = "training_summary_recommendation"
            it["record_id"] = "${trainingRecord?.trainingRecordId}"
            it["modular_order"] = "$order"
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    fun clickTarget() {
        // With a null trainingRecord, string interpolation puts the literal text null into
        // contentId.
        TaurusRouter.open(AppContext.getContext(), "sysato://flutter/community_publish?contentId=${trainingRecord?.contentId}")
        BuriedPointTracker.Analytics.buriedPointV2("training_summary", "click") {
            it["element_name"] = "training_summary_recommendation_button"
            it["record_id"] = "${trainingRecord?.trainingRecordId}"
            it["modular_order"] = "$order"
        }
    }

    fun moduleTitle(): String {
        // Formats the localized resource string with dynamicPubInfo's training completed count.
        return String.format(ResourceHelper.getString(R.string.taurus_share_today_strength), dynamicPubInfo.trainingCompletedCount)
    }
}
