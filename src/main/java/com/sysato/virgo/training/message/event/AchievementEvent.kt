package com.sysato.virgo.training.message.event

import androidx.annotation.Keep

/**
 * Kept from shrinking; every field but type defaults to zero or an empty string, so each event
 * fills only what it needs.
 */
@Keep
data class AchievementEvent(
    // 当前消息的类型
    val type: AchievementEventType,
    // 心率
    val heartRate: Int = 0,
    // 节奏星
    val rhythmStar: Int = 0,
    // 超级赞数
    val superPraiseCount: Int = 0,
    // 展示的消息内容
    val text: String = "",
    // 卡路里
    val calories: Int = 0,
    // 当前Combo数
    val comboCount: Int = 0,
    // 额外分数
    val extraScore: Int = 0,
    // 人数
    val personCount: Int = 0
)
