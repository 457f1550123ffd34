package com.sysato.taurus.ui.summary.model.item

import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.SummarySubscribe
import com.sysato.taurus.log.CourseSummaryLog
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.AppContext
import unnamed.Router
import unnamed.SafeClickListener2

class SubscribeItemModel(val subscribe: SummarySubscribe, summaryModel: CourseSummaryModel): AbstractSummaryItemModel(summaryModel){

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val subscribeContainer = holder.itemView
        // The match is exact and case-sensitive, so any other value, null included, takes the
        // course branch.
        val isSubject = subscribe.subscribeType == "SUBJECT"
        if (isSubject) {
            subscribeContainer.setOnClickListener(SafeClickListener2{
                TaurusRouter.open(
                    AppContext.getContext(),
                    "sysato://flutter/topic_detail?id=${subscribe.subscribeBizId}&title=${Uri.encode(subscribe.subscribeName)}"
                )
                CourseSummaryLog.clickRelatedProject(
                    recordId =  trainingRecord?.trainingRecordId,
                    subjectId=subscribe.subscribeBizId,
                    contentId = trainingRecord?.contentId,
                    order = order,
                    modularId = modularId
                )
            })
            // A null training count is shown as 1.
            val highlight = "${subscribe.subscribeTrainingCount ?: 1}"
            val highlightContent = subscribeContainer.context.resources.getString(
                2132019495,
                highlight,
                subscribe.subscribeName
            )
            val spannableHint = SpannableString(highlightContent)
            // The colour span covers the first occurrence of the count text, so for a count of 12
            // in "Trained 12 times" the span runs from 8 to 10.
            val highlightStart = highlightContent.indexOf(highlight)
            spannableHint.setSpan(
                ForegroundColorSpan(
                    Color.parseColor("#636EE1")
                ),
                highlightStart,
                highlight.length + highlightStart,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            subscribeContainer.findViewById<TextView>(R.id.tv_related_project_desc).text = spannableHint
            // The display event is logged on every bind of the card.
            CourseSummaryLog.displayRelatedProject(
                recordId =  trainingRecord?.trainingRecordId,
                subjectId=subscribe.subscribeBizId,
                contentId = trainingRecord?.contentId
            )

        } else {
            subscribeContainer.setOnClickListener(SafeClickListener2{
                // A positive playback content id is used, otherwise the record's content id, so a
                // playbackContentId of 0 with a contentId of 57 opens content 57.
                if(trainingContent?.isOnline() == true) {
                    Router.getInstance().build("/taurus/NewCourseDetailActivity").withString("contentId",
                        if (trainingContent?.playbackContentId!! > 0) trainingContent?.playbackContentId.toString()
                        else trainingRecord?.contentId?.toString()
                    ).navigation()
                    CourseSummaryLog.clickRelatedCourse(
                        recordId =  trainingRecord?.trainingRecordId,
                        courseSeriesId = subscribe.subscribeBizId,
                        order = order,
                        modularId = modularId
                    )
                } else {
                    // Offline content only shows a toast and logs no click.
                    ToastUtils.showToast(2132018087)
                }
            })
            // This display event carries no order or module id.
            CourseSummaryLog.displayRelatedCourse(
                recordId =  trainingRecord?.trainingRecordId,
                courseSeriesId = subscribe.subscribeBizId
            )
        }
    }
}
