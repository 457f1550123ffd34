package com.sysato.virgo.training.message.event

/**
 * Kinds of AchievementEvent, telling which of its fields apply.
 */
enum class AchievementEventType {
    // 排名上升
    UPVOTE_RANK,

    // 超越用户
    UPVOTE_USER,

    // 预设文案
    PRESET_WORD,

    // 卡路里里程碑
    CALORIES_MILESTONE,

    // 连击
    COMBO,

    // 快速超越
    QUICK_OVERPASS
}
