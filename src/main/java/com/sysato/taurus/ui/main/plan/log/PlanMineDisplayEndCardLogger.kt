package com.sysato.taurus.ui.main.plan.log

/**
 * 计划我的页面，结束卡组件展示埋点
 *
 * @param planId 计划ID
 * @param userPlanId 用户计划实例ID
 * @param seqNum 计划第几天
 * @param progressing 是否计划进行中
 */
internal class PlanMineDisplayEndCardLogger(
    private val planId: String,
    private val userPlanId: String,
    private val seqNum: String,
    private val progressing: Boolean?
) : (MutableMap<String, String?>) -> Unit {
    /**
     * Overwrites any earlier values for these five keys in the shared event map.
     */
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "fitness_plan_card"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["seq_num"] = seqNum
        // A null progressing is reported as COMPLETED, the same as false; only true gives
        // PROGRESSING.
        map["plan_status"] = if (progressing == true) "PROGRESSING" else "COMPLETED"
    }
}
