/*
 * Holds a room's group-photo state: template, achievement, placed account ids, online players,
 * background and this player group's details.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

/**
 * playerGroupId and roomPlayerGroupTotal default to 0 but may still be null.
 */
@Keep
data class GroupPhotoInfo(
    val roomId: Long,
    // 此组Id
    val playerGroupId: Long? = 0,
    val achievementInfo: AchievementInfo?,
    val templateInfo: TemplateInfo?,
    val placeAccountIds: List<Long>?,
    val onlinePlayers: List<OnlinePlayer>?,
    val roomStartTime: Long,  // 课程开始时间
    val bgImageUrl: String?,  // 背景图
    val itemConfig: RoomPhotosItemConfig? = null, // Item的配置
    // 该房间包含多少组
    val roomPlayerGroupTotal: Int? = 0,
    val playerGroupBasicInfo: PlayerGroupBasicInfo? = null,
    val reportSkeletonCountdownSec: Int = 5,
)
