/*
 * Records dismissing the rest day switch popover; it writes the same keys as the confirm variant
 * and differs only in the element name.
 */
package com.sysato.taurus.ui.main.plan.log

internal class DismissRestDaySwitchClickLambda(
    private val planId: Long?,
    private val planType: String,
    private val userPlanId: String
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "dismiss_popover"
        map["modal_name"] = "plan_restday_switch_popover"
        map["plan_id"] = planId?.toString()
        map["type_name"] = planType
        map["user_plan_id"] = userPlanId
    }
}
