/*
 * Serializable value record of a player's training figures in a room item, with an optional
 * heart-rate chart.
 */
package com.sysato.virgo.entity

import com.sysato.virgo.training.model.stats.TrainingStats
import java.io.Serializable

/**
 * Data-class equality compares all thirteen fields, the chart included.
 */
data class RoomCrashData(
    val roomId: String,
    val roomItemId: String,
    val accountId: String,
    val trainingRecordId: String,
    val calories: Int,
    val duration: Long,
    val effectiveDuration: Long,
    val playDuration: Long,
    val wearHrmEffectiveDuration: Long,
    val result: Long,
    val clientLocalTime: String,
    val effectiveness: String,
    val heartRateChart: TrainingStats.Chart?
) : Serializable
