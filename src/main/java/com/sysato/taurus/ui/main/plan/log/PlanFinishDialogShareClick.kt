/*
 * Writes the share tap from the completion summary with the user plan id and the modal name, using
 * the same keys as the other two summary events.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanFinishDialogShareClick (
    private val userPlanId: String,
    ) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【完成小结】分享
        map["element_name"] = "share_completed_plan"
        map["user_plan_id"] = userPlanId
        map["modal_name"] = "plan_completion_summary"
    }
}
