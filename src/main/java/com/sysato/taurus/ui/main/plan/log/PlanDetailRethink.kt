/*
 * Writes the reconsider-replace element name plus the plan id, consultant id and type into the
 * given map, replacing any values already stored under those keys.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailRethink(
    private val planId: String,
    private val consultantId: String,
    private val type: String,

    ) : (MutableMap<String, String?>) -> Unit {


    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】重新考虑替换该计划按钮
        map["element_name"] = "reconsider_replace_fitness_plan_button"
        map["plan_id"] = planId
        map["consultant_id"] = consultantId
        map["type_name"] = type
    }
}
