/*
 * Records confirming an edit of a fitness plan; it writes the same keys as the delete confirmation
 * and differs only in the element name.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailConfirmEditLambda(
    private val planId: String,
    private val userPlanId: String,
    private val consultantId: String,
    private val type: String
) : (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "confirm_edit_fitness_plan_button"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["consultant_id"] = consultantId
        map["type_name"] = type
    }

}
