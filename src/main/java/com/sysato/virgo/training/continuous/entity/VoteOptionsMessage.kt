/*
 * Holds a vote's interaction id, options and round, all starting null.
 */
package com.sysato.virgo.training.continuous.entity

import androidx.annotation.Keep
import com.sysato.virgo.entity.VoteInfo

/**
 * @ClassName VoteOptionsMessage
 * @Description 投票消息信息
 **/
@Keep
class VoteOptionsMessage {
    /**
     * Kept as a String here, while the end and state messages use a Long.
     */
    var interactionId: String? = null
    //投票选项信息
    var voteOptions: List<VoteInfo.Option>? = null
    //投票轮次
    var roundNum: Int? = null
}
