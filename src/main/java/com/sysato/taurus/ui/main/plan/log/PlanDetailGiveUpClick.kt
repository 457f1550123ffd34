/*
 * Writes the defer-plan button's element name, plus the plan and consultant ids captured at
 * construction, into the caller's map, replacing earlier values.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailGiveUpClick(
    private val planId: String,
    private val consultantId: String
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】暂缓该计划按钮
        map["element_name"] = "defer_fitness_plan_button"
        map["plan_id"] = planId
        map["consultant_id"] = consultantId
    }
}
