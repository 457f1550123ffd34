/*
 * Records a click on the health advice section; it takes the same three string arguments as the
 * course schedule click.
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 点击「健康建议」
 */
internal class PlanDetailClickHealthLambda(
    private val planId: String,
    private val userPlanId: String,
    private val type: String
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "fitness_plan_health_advice_section"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["type_name"] = type
    }

}
