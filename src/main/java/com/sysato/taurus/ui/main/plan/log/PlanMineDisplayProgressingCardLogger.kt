/*
 * Fills a tracking-event map for a plan card shown as in progress, always writing day number "0"
 * and status "PROGRESSING".
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 计划我的页面，进行中卡片展示埋点
 *
 * @param planId 计划ID
 * @param userPlanId 用户计划实例ID
 */
internal class PlanMineDisplayProgressingCardLogger(
    private val planId: String,
    private val userPlanId: String
) : (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "fitness_plan_card"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["seq_num"] = "0"
        map["plan_status"] = "PROGRESSING"
    }
}
