/*
 * A single shared instance that writes only the start-first-course element name, without the
 * type_name field that PlanDetailExperienceClick adds.
 */
package com.sysato.taurus.ui.main.plan.log

internal object PlanDetailExperienceDisplay: (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【详情介绍】开始第一课按钮
        map["element_name"] = "start_first_course_button"
    }
}
