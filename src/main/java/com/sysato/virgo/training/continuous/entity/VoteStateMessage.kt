package com.sysato.virgo.training.continuous.entity

import androidx.annotation.Keep

/**
 *
 * 投票状态消息
 * @property statistics List<Int> 选项统计
 * @property interactionId Long  互动ID
 * @property isEnd Boolean   是否结束,false:否,true:是
 */
@Keep
class VoteStateMessage(
    val statistics: List<Int>,
    val interactionId: Long,
    val isEnd: Boolean,
    val result: Int?,
    val nextVerseId: String?
)
