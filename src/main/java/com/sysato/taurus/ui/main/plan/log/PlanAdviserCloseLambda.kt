/*
 * Records closing the consultant info popover, keyed by the consultant id given at construction.
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 关闭顾问信息弹框
 */
internal class PlanAdviserCloseLambda(
    private val consultantId: String
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "consultant_info_close_button"
        map["modal_name"] = "consultant_info"
        map["consultant_id"] = consultantId
    }
}
