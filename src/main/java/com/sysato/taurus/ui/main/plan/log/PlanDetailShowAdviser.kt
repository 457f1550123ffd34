/*
 * A single shared instance that sets only the contact-consultant element name in the caller's map.
 */
package com.sysato.taurus.ui.main.plan.log

internal object PlanDetailShowAdviser: (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        //【健身计划】【详情介绍】联系顾问按钮
        map["element_name"] = "contact_consultant"
    }
}
