/*
 * Writes a tap on a card in the user's own plan list with the list cards' element name, but
 * seq_num is always 0 and status is always PROGRESSING.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanMineClickProgressingCard(
    private val planId: String,
    private val userPlanId: String,
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【我的计划列表】课程卡片
        map["element_name"] = "fitness_plan_card"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["seq_num"] = "0"
        map["plan_status"] = "PROGRESSING"
    }
}
