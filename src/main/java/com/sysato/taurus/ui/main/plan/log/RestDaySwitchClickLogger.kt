/*
 * Fills a tracking-event map for a tap on the rest-day switch, with the plan ID, plan type and
 * user plan ID.
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 休息日模块，休息开关点击埋点
 *
 * @param planId 计划ID
 * @param planType 计划类型
 * @param userPlanId 用户计划实例ID
 */
internal class RestDaySwitchClickLogger(
    private val planId: Long?,
    private val planType: String?,
    private val userPlanId: String
): (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "restday_switch_button"
        // A null plan ID is stored as a null value rather than left out.
        map["plan_id"] = planId?.toString()
        map["type_name"] = planType
        map["user_plan_id"] = userPlanId
    }
}
