/*
 * Writes the repeat-current-plan element name with the plan id, user plan id and type, and sets no
 * consultant_id because none is passed to the constructor.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailRejoin(
    private val planId: String,
    private val userPlanId: String,
    private val type: String,

    ) : (MutableMap<String, String?>) -> Unit {


    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【详情介绍】再做一次按钮
        map["element_name"] = "fitness_plan_repeat_current_button"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["type_name"] = type
    }
}
