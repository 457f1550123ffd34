/*
 * Fills a tracking-event map for the skip popover, using a caller-chosen element name and reading
 * plan fields from the plan detail each time it runs.
 */
package com.sysato.taurus.ui.main.plan.log

import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail

/**
 * 调休开关弹框埋点
 *
 * @param elementName 元素名称
 * @param planDetail 计划详情
 */
internal class SkipPopupLogger(
    private val elementName: String,
    private val planDetail: UserPlanDetail
) : (MutableMap<String, String?>) -> Unit {
    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = elementName
        map["modal_name"] = "plan_skip_popover"
        map["plan_id"] = planDetail.planId?.toString()
        map["user_plan_id"] = planDetail.userPlanId
        // A null plan ID or type leaves a null value under its key.
        map["type_name"] = planDetail.type?.name
    }
}
