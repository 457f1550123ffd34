/*
 * Fills the property map for a choice in the early termination popup, with the same plan fields as
 * the plain early termination click.
 */
package com.sysato.taurus.ui.main.plan.log

import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail

internal class ClickEarlyTerminationPopupLambda(
    private val positive: Boolean,
    private val planDetail: UserPlanDetail
) : (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        // True records the confirm choice, and false records a dismissal.
        map["element_name"] = if (positive) "confirm_early_termination" else "dismiss_popover"
        map["plan_id"] = planDetail.planId?.toString()
        map["user_plan_id"] = planDetail.userPlanId?.toString()
        map["type_name"] = planDetail.type?.name
    }
}
