/*
 * Records a content card click with its numeric content id converted to a string.
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 点击内容卡片
 */
internal class PlanContentCardClickLambda(
    private val contentId: Long
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "content_card"
        map["content_id"] = contentId.toString()
    }

}
