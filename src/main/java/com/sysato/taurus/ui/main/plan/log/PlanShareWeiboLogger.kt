/*
 * Writes the Weibo share button name and the user plan ID into the given tracking-event map.
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 分享-微博
 *
 * @param userPlanId 用户计划实例ID
 */
internal class PlanShareWeiboLogger(
    private val userPlanId: String
) : (MutableMap<String, String?>) -> Unit {
    override fun invoke(it: MutableMap<String, String?>) {
        it["element_name"] = "share_via_weibo_button"
        it["user_plan_id"] = userPlanId
    }
}
