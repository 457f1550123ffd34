/*
 * Writes the first replace-plan button tap; its element name differs from the confirm and
 * reconsider steps, while the plan, consultant and type keys match theirs.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailReplacePlan(
    private val planId: String,
    private val consultantId: String,
    private val type: String,
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【详情介绍】替换该计划按钮
        map["element_name"] = "replace_fitness_plan_button"
        map["plan_id"] = planId
        map["consultant_id"] = consultantId
        map["type_name"] = type
    }
}
