/*
 * Copies the ids and type from a UserPlanDetail into the map under an element name chosen by the
 * caller; nullable fields can leave null values.
 */
package com.sysato.taurus.ui.main.plan.log

import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail

internal class PlanDetailShare(
    private val elementName: String,
    private val planDetail: UserPlanDetail
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】分享相关元素
        map["element_name"] = elementName
        // A null planId stores null rather than the text "null", because ?. skips toString, which
        // the map's String? values allow.
        map["plan_id"] = planDetail.planId?.toString()
        map["user_plan_id"] = planDetail.userPlanId
        map["type_name"] = planDetail.type?.name

    }
}
