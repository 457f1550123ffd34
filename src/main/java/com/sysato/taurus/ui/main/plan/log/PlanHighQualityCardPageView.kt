/*
 * Writes the card display event with the same keys as the card tap plus category_name, under the
 * same fitness_plan_card element name.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanHighQualityCardPageView(
    private val planId: String,
    private val userPlanId: String,
    private val categoryName: String,
    private val seqNum: String,
    private val progressing: Boolean?,
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【精品课程列表】课程卡片
        map["element_name"] = "fitness_plan_card"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId

        map["category_name"] = categoryName
        map["seq_num"] = seqNum
        // progressing sets plan_status: true gives PROGRESSING, while false and null both fall
        // through to UNJOINED, the same mapping the tap event uses.
        when {
            progressing == null -> map["plan_status"] = "UNJOINED"
            progressing -> map["plan_status"] = "PROGRESSING"
            else -> map["plan_status"] = "UNJOINED"
        }
    }
}
