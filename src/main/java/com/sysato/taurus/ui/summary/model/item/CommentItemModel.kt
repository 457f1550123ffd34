/*
 * Renders the popular comments block of the summary list. The more label, the scroll view's
 * callback and the comment label each open the course detail page with a location key, and each
 * logs its own event. The content id sent prefers a positive playback content id and otherwise
 * uses the training record's content id.
 */
package com.sysato.taurus.ui.summary.model.item

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseSummary
import com.sysato.taurus.entity.RemarkListInfo
import com.sysato.taurus.entity.SummaryComment
import com.sysato.taurus.log.CourseSummaryLog
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_common.widget.HorizontalReboundScrollView
import unnamed.Router
import unnamed.SafeClickListener2

/**
 * 热门评价
 */
class CommentItemModel(remarkListInfo: RemarkListInfo, summaryModel: CourseSummaryModel) :
    AbstractSummaryItemModel(summaryModel) {
    /**
     * Built once, on first access, from the model's courseSummary. The click logs report its
     * order, not this item's own order field.
     */
    val summaryComment: SummaryComment by lazy {
        SummaryComment(summaryModel.courseSummary, remarkListInfo)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val courseSummary = summaryComment.courseSummary
        holder.itemView.findViewById<TextView>(R.id.tv_more).setOnClickListener(SafeClickListener2 {
            locationComment(courseSummary)
            CourseSummaryLog.clickMoreComment(
                trainingRecord?.trainingRecordId,
                summaryComment.order
            )
        })
        // The callback given to initScrollViewParam repeats the more label's navigation and its
        // log event.
        holder.itemView.findViewById<HorizontalReboundScrollView>(R.id.rs_comment_list).initScrollViewParam {
            locationComment(courseSummary)
            CourseSummaryLog.clickMoreComment(
                trainingRecord?.trainingRecordId,
                summaryComment.order
            )
        }
        holder.itemView.findViewById<TextView>(R.id.tv_comment).setOnClickListener(SafeClickListener2 {
            locationComment(courseSummary)
            CourseSummaryLog.clickGoComment(
                trainingRecord?.trainingRecordId,
                "banner",
                "Existing_Module_Comment",
                summaryComment.order
            )
        })
    }
    private fun locationComment(summary: CourseSummary) {
        val postcard = Router.getInstance().build("/taurus/NewCourseDetailActivity")
        // Example: a playback id of 12 gives "12". A playback id of 0 or null falls back to the
        // record's contentId, and if that is null too, contentId is passed as null.
        val contentId = summary.trainingContent?.playbackContentId?.let {
            if (it > 0) it.toString() else null
        } ?: summary.trainingRecord?.contentId?.toString()
        postcard.withString("contentId", contentId)
            .withString("key_location", "2")
            .navigation()
    }
}
