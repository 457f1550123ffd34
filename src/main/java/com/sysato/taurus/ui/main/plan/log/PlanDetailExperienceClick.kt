/*
 * Adds the start-first-course element name and the type fixed at construction to the caller's map,
 * under element_name and type_name.
 */
package com.sysato.taurus.ui.main.plan.log

internal class PlanDetailExperienceClick(
    private val type: String,
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【详情介绍】开始第一课按钮
        map["element_name"] = "start_first_course_button"
        map["type_name"] = type
    }
}
