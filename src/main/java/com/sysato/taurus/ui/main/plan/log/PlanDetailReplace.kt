/*
 * Writes the confirm-replace element name with the plan id, consultant id and type, the same three
 * keys as the replace and reconsider-replace events.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailReplace(
    private val planId: String,
    private val consultantId: String,
    private val type: String,
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】确认替换该计划按钮
        map["element_name"] = "confirm_replace_fitness_plan_button"
        map["plan_id"] = planId
        map["consultant_id"] = consultantId
        map["type_name"] = type

    }
}
