/*
 * Fills the map for a skip plan button click with the plan id, user plan id and type name, read
 * from the plan detail each time it is invoked.
 */
package com.sysato.taurus.ui.main.plan.log

import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail

internal class ClickSkipLambda(
    private val planDetail: UserPlanDetail
) : (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "skip_plan_button"
        map["plan_id"] = planDetail.planId?.toString()
        map["user_plan_id"] = planDetail.userPlanId?.toString()
        map["type_name"] = planDetail.type?.name
    }
}
