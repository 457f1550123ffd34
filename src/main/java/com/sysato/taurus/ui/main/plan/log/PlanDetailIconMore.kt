/*
 * Fills the map for the more (three-dot) icon with the plan, user plan and consultant ids and the
 * type, all fixed at construction, and sets every key on each call.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailIconMore(
    private val planId: String,
    private val userPlanId: String,
    private val consultantId: String,
    private val type: String,
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【课程详情】更多（三个点）icon
        map["element_name"] = "three_point"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["consultant_id"] = consultantId
        map["type_name"] = type

    }
}
