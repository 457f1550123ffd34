/*
 * Records a click on the three-point element by copying the plan id, user plan id and type name
 * from the held plan detail; null fields become null values.
 */
package com.sysato.taurus.ui.main.plan.log

import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail

internal class ClickPlanDetailJoinedMoreLambda(
    private val planDetail: UserPlanDetail
) : (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "three_point"
        map["plan_id"] = planDetail.planId?.toString()
        map["user_plan_id"] = planDetail.userPlanId?.toString()
        map["type_name"] = planDetail.type?.name
    }
}
