package com.sysato.virgo.training.continuous.entity

import androidx.annotation.Keep

/**
 * @ClassName StageUserMessage
 * @Description 舞台用户中转消息
 **/
@Keep
data class StageUserMessage(
    val showType: StageShowType?,
    val roundNum: Long,
    val sequence: Long,
    val userList: List<StageUser>?,
    val contentId: Long,
    val roomId:Long
)
