/*
 * Sets the same plan and consultant keys as the defer button but a separate confirm element name,
 * so the confirm tap can be told apart from the first tap.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailGiveUpConfirm(
    private val planId: String,
    private val consultantId: String
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】确认暂缓该计划按钮
        map["element_name"] = "confirm_defer_fitness_plan_button"
        map["plan_id"] = planId
        map["consultant_id"] = consultantId
    }
}
