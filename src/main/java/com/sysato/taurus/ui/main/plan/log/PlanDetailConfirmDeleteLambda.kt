/*
 * Records confirming deletion of a fitness plan, writing the plan id, user plan id, consultant id
 * and type name unchanged as non-null strings.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailConfirmDeleteLambda(
    private val planId: String,
    private val userPlanId: String,
    private val consultantId: String,
    private val type: String
) : (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "confirm_delete_fitness_plan_button"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["consultant_id"] = consultantId
        map["type_name"] = type
    }

}
