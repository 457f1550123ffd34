/*
 * Renders the course rating card of the summary list. Each bind copies the record and coach data
 * into the appraisal content and sets up the star view. It also wires the stars, the tip area and
 * the whole card to the evaluation dialog or a publish route, and logs each action. The dialog's
 * result decides whether only this row is redrawn or the whole summary is reloaded.
 */
package com.sysato.taurus.ui.summary.model.item

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.Appraisal
import com.sysato.taurus.entity.AppraisalContent
import com.sysato.taurus.entity.DynamicPubInfo
import com.sysato.taurus.log.CourseSummaryLog
import com.sysato.taurus.log.EvaluationLog
import com.sysato.taurus.ui.course.dialog.CourseEvaluationDialog
import com.sysato.taurus.ui.course.view.EvaluationStarView
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.AppManager
import unnamed.SafeClickListener2

class AppraisalItemModel(appraisal: Appraisal, val summaryModel: CourseSummaryModel) :
    AbstractSummaryItemModel(summaryModel) {
    /**
     * Falls back to an empty AppraisalContent when the appraisal has none, so binding can always
     * write into it; this same instance is handed to the dialog.
     */
    val appraisalContent: AppraisalContent by lazy { appraisal.content ?: AppraisalContent() }
    val dynamicPubInfo: DynamicPubInfo? by lazy { appraisal.dynamicPubInfo }
    /**
     * Makes the summary grade log fire at most once for this item, however often the row is
     * rebound.
     */
    private var gradeLogged = false

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Logged once, on the first bind, when order has been assigned.
        if (!gradeLogged && dynamicPubInfo != null) {
            gradeLogged = true
            EvaluationLog.summaryGrade(appraisalContent.trainingRecordId, order)
        }
        // Refreshed on every bind from the summary; the ids fall back to 0 when there is no
        // training record.
        appraisalContent.contentId = trainingRecord?.contentId ?: 0
        appraisalContent.coachName = trainingContent?.coachShortName
        appraisalContent.trainingRecordId = trainingRecord?.trainingRecordId ?: 0
        val itemView = holder.itemView
        // A saved rating such as 4 is drawn by resetting the view and calling initStar(4, 0, 4); a
        // rating of 0 or less shows the plain unrated stars.
        if (appraisalContent.courseStar > 0) {
            holder.itemView.findViewById<EvaluationStarView>(R.id.evaluation_view).reset()
            holder.itemView.findViewById<EvaluationStarView>(R.id.evaluation_view)
                .initStar(appraisalContent.courseStar, 0, appraisalContent.courseStar)
        } else {
            holder.itemView.findViewById<EvaluationStarView>(R.id.evaluation_view).initStar()
        }
        // The listener is replaced on every bind, so it captures the current position; a star tap
        // opens the dialog with that star count before logging.
        itemView.findViewById<EvaluationStarView>(R.id.evaluation_view).starViewListener =
            object : EvaluationStarView.StarViewListener {
                override fun onCourseStar(star: Int) {
                    showCourseEvaluationDialog(star, position)
                    EvaluationLog.inputStar(trainingRecord?.trainingRecordId)
                    CourseSummaryLog.evaluationsCourse(trainingRecord?.trainingRecordId)
                }
            }
        itemView.findViewById<ConstraintLayout>(R.id.cl_tip).setOnClickListener(SafeClickListener2 {
            // Uses the contentId copied in above, so the route carries 0 when there is no training
            // record.
            TaurusRouter.open(itemView.context, "sysato://flutter/community_publish?contentId=" + appraisalContent.contentId)
            EvaluationLog.summaryGradeBtn(appraisalContent.trainingRecordId, order)
        })
        itemView.setOnClickListener(SafeClickListener2 {
            // A tap on the card does something only while the perfect-evaluation label is visible;
            // it then opens the dialog with the saved star count.
            if (holder.itemView.findViewById<TextView>(R.id.tv_perfect_evaluation).visibility == View.VISIBLE) {
                showCourseEvaluationDialog(appraisalContent.courseStar, position)
                CourseSummaryLog.perfectEvaluations(trainingRecord?.trainingRecordId)
            }
        })
    }


    /**
     * Does nothing when there is no current activity. A null dialog result only redraws the row at
     * position. Any other result reloads the summary for this record, and nothing happens if the
     * record id is null.
     */
    fun showCourseEvaluationDialog(courseStar: Int? = null, position: Int) {
        val activity = AppManager.getAppManager().currentActivity() ?: return
        CourseEvaluationDialog.create(activity, appraisalContent, courseStar) {
            if (it == null) summaryModel.summaryAdapter.notifyItemChanged(position)
            else trainingRecord?.trainingRecordId?.let { trId -> summaryModel.initData(trId) }
        }
    }
}
