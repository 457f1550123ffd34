/*
 * Writes the activate-membership element name and the plan id into the caller's map and leaves
 * every other key untouched.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailMemberEvent(
    private val planId: String
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【详情介绍】点击激活会员按钮
        map["element_name"] = "activate_membership_to_join"
        map["plan_id"] = planId
    }
}
