/*
 * Records showing the consultant info popover; it shares the modal name and consultant id key with
 * the close and save events.
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 显示顾问信息弹框
 */
internal class PlanAdviserDisplayLambda(
    private val consultantId: String
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "popover"
        map["modal_name"] = "consultant_info"
        map["consultant_id"] = consultantId
    }
}
