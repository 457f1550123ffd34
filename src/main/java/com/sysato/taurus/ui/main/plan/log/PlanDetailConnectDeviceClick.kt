/*
 * Writes the start-content button's element name into the caller's map, replacing any value
 * already stored under that key.
 */
package com.sysato.taurus.ui.main.plan.log

internal object PlanDetailConnectDeviceClick: (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【课程详情】【课程卡片】开始课程内容按钮
        map["element_name"] = "start_content_button"
    }
}
