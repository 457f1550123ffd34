/*
 * Writes the join-plan button event with the plan id, consultant id and type; no user_plan_id is
 * written, because the constructor takes no user plan id.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailJoinPlan(
    private val planId: String,
    private val consultantId: String,
    private val type: String,
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【详情介绍】加入该计划按钮
        map["element_name"] = "join_fitness_plan_button"
        map["plan_id"] = planId
        map["consultant_id"] = consultantId
        map["type_name"] = type
    }
}
