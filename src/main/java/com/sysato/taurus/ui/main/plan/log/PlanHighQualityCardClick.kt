/*
 * Writes a list card tap: its element name, plan and user plan ids, sequence number, and a plan
 * status derived from progressing.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanHighQualityCardClick(
    private val planId: String,
    private val userPlanId: String,
    private val seqNum: String,
    private val progressing: Boolean?,
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【精品课程列表】课程卡片
        map["element_name"] = "fitness_plan_card"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId

        map["seq_num"] = seqNum
        // Both null and false give UNJOINED and only true gives PROGRESSING; for example, a card
        // with progressing = null is logged as UNJOINED.
        when {
            progressing == null -> map["plan_status"] = "UNJOINED"
            progressing -> map["plan_status"] = "PROGRESSING"
            else -> map["plan_status"] = "UNJOINED"
        }
    }
}
