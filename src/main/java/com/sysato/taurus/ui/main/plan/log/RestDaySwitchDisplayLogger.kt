/*
 * Fills a tracking-event map for the rest-day switch popover being shown, marking both the element
 * as a popover and which popover it is.
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 休息日模块，休息开关弹框-曝光埋点
 *
 * @param planId 计划ID
 * @param planType 计划类型
 * @param userPlanId 用户计划实例ID
 */
internal class RestDaySwitchDisplayLogger(
    private val planId: Long?,
    private val planType: String?,
    private val userPlanId: String
): (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "popover"
        map["modal_name"] = "plan_restday_switch_popover"
        // A null plan ID is stored as a null value rather than left out.
        map["plan_id"] = planId?.toString()
        map["type_name"] = planType
        map["user_plan_id"] = userPlanId
    }
}
