/*
 * Room summary totals: completed items default to zero, while the other totals stay null when
 * absent.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class RoomStatistics(
    val playerVitality: TrainingUserLevel? = null,// 我个人当前体力等级信息
    val completeItemNum: Int = 0,
    val totalPlayers: Int? = null,
    val totalCalories: Int? = null,
    val totalUpvote: Int? = null
): Serializable
