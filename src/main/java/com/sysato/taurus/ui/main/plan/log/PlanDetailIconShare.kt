/*
 * Sets the same four keys as PlanDetailIconMore (plan_id, user_plan_id, consultant_id and
 * type_name) and differs only in its element name, so both icons carry the same context.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailIconShare(
    private val planId: String,
    private val userPlanId: String,
    private val consultantId: String,
    private val type: String,

    ) : (MutableMap<String, String?>) -> Unit {


    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【课程详情】分享icon
        map["element_name"] = "share"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["consultant_id"] = consultantId
        map["type_name"] = type

    }
}
