package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep
import com.sysato.virgo.entity.RoomUserEntity
import unnamed.TopicSuffix

/**
 * 房间的分组信息
 */
@Keep
data class PlayerGroupBasicInfo(
    val id: Long,
    val code: String,
    val type: String,
    val sequence: Int,
    val members: List<RoomUserEntity>? = null,
    val channels: List<TopicSuffix>? = null
)
