/*
 * Holds one red-envelope campaign; its times, remaining amount and content may be null.
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class RedEnvelopes(
    val keyCode: String,
    val name: String,
    val title: String,
    val status: String, // 活动状态
    val startTime: String?, // 开始时间
    val endTime: String?, // 结束时间
    val redEnvelopeRemain: Long?, // 剩余余量
    val content: RedEnvelopesContent? // 红包活动具体内容
)
