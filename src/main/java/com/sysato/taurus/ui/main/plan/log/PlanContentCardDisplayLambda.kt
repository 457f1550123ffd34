/*
 * Records a content card display with its sequence number and content id, both converted to
 * strings, so seqNum 3 is stored as "3".
 */
package com.sysato.taurus.ui.main.plan.log

/**
 * 显示卡片
 */
internal class PlanContentCardDisplayLambda(
    private val seqNum: Int,
    private val contentId: Long
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "content_card"
        map["seq_num"] = seqNum.toString()
        map["content_id"] = contentId.toString()
    }
}
