/*
 * Fills the map for a favorite plan card display, including the card's sequence number and a plan
 * status derived from the progressing flag.
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 收藏计划显示卡片
 */
internal class PlanCollectPageViewLambda(
    private val planId: String,
    private val userPlanId: String,
    private val planType: String,
    private val seqNum: String,
    private val progressing: Boolean?
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "favorite_fitness_plan_card"
        map["plan_id"] = planId
        map["user_plan_id"] = userPlanId
        map["type_name"] = planType
        map["seq_num"] = seqNum
        // Only true gives PROGRESSING; null and false both give UNJOINED, so progressing = null
        // writes plan_status UNJOINED.
        if (progressing == null) {
            map["plan_status"] = "UNJOINED"
        } else if (progressing) {
            map["plan_status"] = "PROGRESSING"
        } else {
            map["plan_status"] = "UNJOINED"
        }
    }

}
