/*
 * Records a click on the course schedule section of a fitness plan, with the plan id, user plan id
 * and type passed in as strings.
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 点击「课表详情」
 */
internal class PlanDetailClickContentLambda(
    private val planId: String,
    private val userPlanId: String,
    private val type: String
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "fitness_plan_course_schedule_section"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["type_name"] = type
    }
}
