/*
 * Records confirming a dropout from a fitness plan, copying the plan id, user plan id, consultant
 * id and type unchanged under the same keys as the edit and delete confirmations.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailConfirmFinishLambda(
    private val planId: String,
    private val userPlanId: String,
    private val consultantId: String,
    private val type: String
) : (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "confirm_dropout_fitness_plan_button"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["consultant_id"] = consultantId
        map["type_name"] = type
    }

}
