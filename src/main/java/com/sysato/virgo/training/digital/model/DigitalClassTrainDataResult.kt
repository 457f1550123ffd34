/*
 * Describes a training summary: player count, total calories and groups.
 */
package com.sysato.virgo.training.digital.model

import androidx.annotation.Keep

@Keep
data class DigitalClassTrainDataResult(
    val playerCount: Int,
    val totalCalories: Int,
    val groups: List<DigitalClassGroupInfo>
)
