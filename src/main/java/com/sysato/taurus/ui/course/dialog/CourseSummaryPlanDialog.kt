/*
 * Shows a fixed-width dialog that offers to add a training plan after a workout summary. Showing
 * it logs a page-view tracking event keyed by the record id. The join command logs a click event,
 * opens a plan-creation route built from the plan, training record and content ids, and then
 * closes the dialog. Cancel only closes it.
 */
package com.sysato.taurus.ui.course.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.entity.TrainingResultPopup
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.BindingCommand
import unnamed.BuriedPointTracker
import unnamed.DensityUtils
import unnamed.DialogCourseSummaryPlanBinding
import unnamed.ParamDialog

class CourseSummaryPlanDialog(
    context: Context,
    trainingPlanExperience: TrainingResultPopup.TrainingPlanExperience,
    trainingRecordId: Long?
) : ParamDialog(context) {

    val data: TrainingResultPopup.TrainingPlanExperience = trainingPlanExperience

    /**
     * A null training record id becomes an empty string, so every tracking event still carries a
     * record_id key.
     */
    val recordId = trainingRecordId?.toString() ?: ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogCourseSummaryPlanBinding>(LayoutInflater.from(context), R.layout.dialog_course_summary_plan, null, false)
        setContentView(binding.root)
        // Hands this dialog to the layout binding, which is how the layout reaches joinClick and
        // cancelClick.
        binding.dialog = this
        // The width is 315 dp converted to pixels for the current screen density.
        dialogParam.width =DensityUtils.dp2px(context, 315)
        dialogParam.bgTransparent = 0.4f
    }

    override fun show() {
        super.show()
        BuriedPointTracker.buriedPointV2("record_add_plan", "page_view") {
            it.put("record_id", recordId)
        }
    }

    var joinClick: BindingCommand<*> = BindingCommand<Any?> {
        BuriedPointTracker.buriedPointV2("record_add_plan", "click") {
            it.put("element_name", "add_plan")
            it.put("record_id", recordId)
            it.put("plan_id", data.planId?.toString() ?: "")
        }

        TaurusRouter.open(
            context,
            "sysato://flutter/schedule_create_view?transparent_bg=true&editMode=create&courseMode=plan&ids=${data.planId}&trainingId=${data.trainingRecordId}&contentId=${data.contentId}&sourcePage=training_summary"
        )

        dismiss()
    }

    var cancelClick: BindingCommand<*> = BindingCommand<Any?> {
        dismiss()
    }
}
