/*
 * Binds a CourseInfo into an inflated preview layout and decides which child sections appear. A
 * null info hides the whole view. Otherwise the training info, equipment and first divider are
 * always shown, while body parts, plan info and live users appear only when their data calls for
 * them. The second divider shows whenever the plan or the live section does.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import kotlinx.android.synthetic.main.view_training_course_preview.view.*
import unnamed.CollectionUtils

class CoursePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_training_course_preview, this)
    }

    /**
     * Called with null, the view becomes GONE and no child is touched, so the children keep
     * whatever the previous call set.
     */
    fun setCourseInfo(info: CourseInfo?) {
        if (info == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        v_course_training_info.setCourseInfo(info)
        v_line_one.visibility = View.VISIBLE
        v_equip_view.visibility = View.VISIBLE
        v_equip_view.setEquipmentInfo(info.equipments)

        // CollectionUtils decides emptiness; when it reports the list as empty, the body-part view
        // is GONE, so it takes no space in the layout.
        if (!CollectionUtils.isEmpty(info.secondBodyParts)) {
            v_line_one.visibility = View.VISIBLE
            v_body_part_view.visibility = View.VISIBLE
            v_body_part_view.setBodyPartInfo(info.secondBodyParts)
        } else {
            v_body_part_view.visibility = View.GONE
        }

        val trainingPlan = info.trainingPlan
        val trainingPlanData = info.trainingPlanData
        val isValidPlan =
            trainingPlan != null && trainingPlanData != null && trainingPlanData.isValid
        // A completed or canceled plan that came from course detail is suppressed even when valid:
        // a valid plan in a completed state with isFromCourseDetail true gives isCompletedPlan
        // true, so showPlan is false.
        val isCompletedPlan =
            trainingPlan != null && trainingPlan.isCompletedOrCanceled() && trainingPlanData != null && trainingPlanData.isFromCourseDetail
        val showPlan = isValidPlan && !isCompletedPlan
        if (showPlan) {
            v_plan_info.setCourseInfo(info.trainingPlan, info.trainingPlanData)
            v_plan_info.visibility = View.VISIBLE
        } else {
            v_plan_info.visibility = View.GONE
        }

        val live = info.isLive
        if (live) {
            v_live_users.visibility = View.VISIBLE
            v_live_users.update(info.liveInfo)
        } else {
            v_live_users.visibility = View.GONE
        }

        if (!showPlan && !live) {
            v_line_two.visibility = View.GONE
        } else {
            v_line_two.visibility = View.VISIBLE
        }
    }
}
