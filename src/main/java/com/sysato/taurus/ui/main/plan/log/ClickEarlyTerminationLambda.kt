/*
 * Writes the properties of an early termination click into a caller's map, taken from the plan
 * detail held since construction.
 */
package com.sysato.taurus.ui.main.plan.log

import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail

internal class ClickEarlyTerminationLambda(
    private val planDetail: UserPlanDetail
) : (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "early_termination"
        // A null id is stored as a null value rather than left out.
        map["plan_id"] = planDetail.planId?.toString()
        map["user_plan_id"] = planDetail.userPlanId?.toString()
        map["type_name"] = planDetail.type?.name
    }
}
