package com.sysato.taurus_common.datasource.entity

/**
 * @Description 日记卡片 排行信息
 */
data class DiaryRankInfo(
    val rank: Int = 0,
    val totalWorkoutMinutes: Long = 0L,
    val encourage: String = "", // 鼓励语
    val rankStartTime: Long = 0L,
    val rankEndTime: Long = 0L,
    val previousChampionName: String = "",//上期冠军
    val previousChampionAvatarUrl: String = "",//上期冠军头像
) : DiaryCardInfo()
