/*
 * Writes the start-new-plan tap from the completion summary: its element name, the user plan id,
 * and the modal name shared by all three summary events.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanFinishDialogAddPlanClick (
    private val userPlanId: String,
    ) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【完成小结】开启新计划
        map["element_name"] = "join_new_fitness_plan"
        map["user_plan_id"] = userPlanId
        map["modal_name"] = "plan_completion_summary"
    }
}
