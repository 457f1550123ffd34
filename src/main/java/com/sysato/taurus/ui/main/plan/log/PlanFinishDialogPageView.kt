/*
 * Writes the completion summary's display event with the popover element name, the user plan id
 * and the shared summary modal name.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanFinishDialogPageView (
    private val userPlanId: String,
    ) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【完成小结】
        map["element_name"] = "popover"
        map["user_plan_id"] = userPlanId
        map["modal_name"] = "plan_completion_summary"
    }
}
