/*
 * Writes the reconsider-dropout element name together with the plan, user plan and consultant ids
 * into the caller's map, overwriting any existing entries under those keys.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailQuitFinish(
    private val planId: String,
    private val userPlanId: String,
    private val consultantId: String,

    ) : (MutableMap<String, String?>) -> Unit {


    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】重新考虑退出该计划按钮
        map["element_name"] = "reconsider_dropout_fitness_plan_button"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["consultant_id"] = consultantId
    }
}
