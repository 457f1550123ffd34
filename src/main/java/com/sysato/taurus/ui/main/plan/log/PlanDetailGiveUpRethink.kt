/*
 * Records the reconsider choice in the defer flow with its own element name and the same plan and
 * consultant ids as the defer and confirm events.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailGiveUpRethink(
    private val planId: String,
    private val consultantId: String
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】重新考虑暂缓该计划按钮
        map["element_name"] = "reconsider_defer_fitness_plan_button"
        map["plan_id"] = planId
        map["consultant_id"] = consultantId
    }
}
