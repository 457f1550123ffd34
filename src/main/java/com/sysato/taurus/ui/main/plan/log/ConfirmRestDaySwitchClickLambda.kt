/*
 * Records confirming the rest day switch popover, with the plan id, type name and user plan id
 * passed in directly rather than read from a plan detail.
 */
package com.sysato.taurus.ui.main.plan.log

internal class ConfirmRestDaySwitchClickLambda(
    private val planId: Long?,
    private val planType: String,
    private val userPlanId: String,
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "confirm_restday_switch"
        map["modal_name"] = "plan_restday_switch_popover"
        map["plan_id"] = planId?.toString()
        map["type_name"] = planType
        map["user_plan_id"] = userPlanId
    }
}
