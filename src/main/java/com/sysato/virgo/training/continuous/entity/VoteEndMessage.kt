package com.sysato.virgo.training.continuous.entity

import androidx.annotation.Keep

/**
 * @ClassName VoteEndMessage
 * @Description 投票结束信息
 **/
@Keep
class VoteEndMessage {
    //投票结果统计
    var optionStatistics: List<Int>? = null
        /**
         * Private setters keep these fields read-only from Kotlin; they are filled only by
         * reflection-based deserialization.
         */
        private set
    //投票Id
    var interactionId: Long? = null
        private set
    //是否结束
    var isEnd = false
    //结果
    var result: Int? = null
        private set
    //结束当前投票的轮次
    var roundNum: Int? = null
}
