/*
 * Fills the map for a start training click, reading the plan fields from the plan detail each time
 * the map is filled rather than at construction.
 */
package com.sysato.taurus.ui.main.plan.log

import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail

internal class ClickStartTrainingLambda(
    private val planDetail: UserPlanDetail
) : (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "start_training_button"
        map["plan_id"] = planDetail.planId?.toString()
        map["user_plan_id"] = planDetail.userPlanId?.toString()
        map["type_name"] = planDetail.type?.name
    }
}
