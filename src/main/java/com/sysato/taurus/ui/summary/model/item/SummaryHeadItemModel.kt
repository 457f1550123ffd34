/*
 * Binds the course-summary header card in a RecyclerView row from the trainingContent and
 * trainingRecord supplied by the base item model. Binding sets the label, the family-training
 * avatars, the live animation and background, and the click handler on the course entry button.
 * Clicking routes by course kind to a flutter page or the native course detail screen and logs the
 * entry, or shows a toast when the course is offline.
 */
package com.sysato.taurus.ui.summary.model.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.CourseSummary
import com.sysato.taurus.log.CourseSummaryLog
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.widget.ImageOverlapView
import unnamed.CardInfoFormatter.setUpCommonCardInfo
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.Router
import unnamed.SafeClickListener
import unnamed.inVisible

class SummaryHeadItemModel(summaryModel: CourseSummaryModel) : AbstractSummaryItemModel(summaryModel) {
    val summary: CourseSummary by lazy { summaryModel.courseSummary }
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.run {
            trainingContent?.let {
                // The label text is coloured Hack_on_a_PC for live or experience content and
                // white_60 otherwise.
                findViewById<TextView>(R.id.tv_label)?.setUpCommonCardInfo(it.period,
                    it.coachShortName,
                    it.intensity,
                    if (it.liveCourse || it.isExperienceContent) R.color.Hack_on_a_PC else R.color.white_60)
                //健康身体测量
                if (it.isHealthMeasure()) {
                    // Health-measure content has no course to open, so its entry button is passed
                    // to inVisible.
                    findViewById<TextView>(R.id.tv_into_course)?.inVisible()
                }
            }
            //是否是亲友同练
            if (viewModel.courseSummary.isFamilyTraining()) {
                // Avatars and the family group appear only when a training record exists; the 12
                // dp spacing is converted to pixels for this view's context.
                trainingRecord?.let { record ->
                    findViewById<ImageOverlapView>(R.id.iv_overLab)?.addAvatar(record.avatars(), DensityUtils.dp2px(context, 12))
                    findViewById<Group>(R.id.group_family)?.visibility = View.VISIBLE
                }
            }

            // Comparing with true treats a null trainingContent or flag as not live.
            if (trainingContent?.living == true) {
                findViewById<SafeLottieAnimationView>(R.id.ani_time).playAnimation()
            }

            //正在直播课程
            if (trainingContent?.liveCourse == true) {
                // A live course without a preview image gets a solid background plus its bundled
                // live image; otherwise the preview is loaded over a surface colour.
                if (trainingContent?.previewBgImage.isNullOrEmpty()) {
                    findViewById<ImageView>(R.id.course_summary_header_bg).apply {
                        setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.Hack_on_a_PC))
                        this.setImageResource(trainingContent?.liveBg()!!)
                    }
                } else {
                    findViewById<ImageView>(R.id.course_summary_header_bg).apply {
                        setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.surface_container_highest))
                        ImageLoader.loadDefault(this, trainingContent?.previewBgImage)
                    }
                }
            }
        }

        // A null trainingContent also passes this check, so the click handler is attached unless
        // the content is an experience course.
        if (trainingContent?.isExperienceContent != true) {
            holder.itemView.findViewById<TextView>(R.id.tv_into_course)
                ?.setOnClickListener(SafeClickListener {
                    // Online status is read when the user clicks, not when the row is bound.
                    if (trainingContent?.isOnline() == true) {
                        if (trainingContent?.isCustomCourse() == true) {
                            // String templates print null record fields as the text "null" in this
                            // URL.
                            TaurusRouter.open(
                                holder.itemView.context,
                                "sysato://flutter/custom_detail_with_edit?id=${trainingRecord?.businessId}&title=${trainingRecord?.contentName}"
                            )
                        } else {
                            // The contentType string picks the destination: movement detail, the
                            // stadium page, or the native course detail screen for any other type.
                            if ("TRAINING_MOVEMENT" == trainingRecord?.contentType) {
                                TaurusRouter.open(
                                    holder.itemView.context,
                                    "sysato://flutter/movement_detail?id=${trainingRecord?.businessId}"
                                )
                            } else if ("STADIUM" == trainingRecord?.contentType) {
                                TaurusRouter.open(
                                    holder.itemView.context,
                                    "sysato://flutter/playground_detail?source=training_summary"
                                )
                            } else {
                                // A positive playbackContentId wins, so 17 opens "17"; if it is 0
                                // or null, contentId 42 opens "42".
                                Router.getInstance().build("/taurus/NewCourseDetailActivity")
                                .withString(
                                    "contentId",
                                    if ((trainingContent?.playbackContentId ?: 0L) > 0) "${trainingContent?.playbackContentId}"
                                    else trainingRecord?.contentId.toString()
                                ).navigation()
                            }
                        }
                        // Logged after whichever page was opened, only for online courses.
                        CourseSummaryLog.intoCourseDetail(trainingRecord?.trainingRecordId)
                    } else {
                        ToastUtils.showToast(R.string.course_summmary_unpublished_tips)
                    }
                })
        }
    }
}
