/*
 * @Keep stops shrinkers from removing or renaming it; every field is nullable, so each may be
 * absent.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class TrainingImproveInfo(
    val achievementType: String?,
    val coreTitle: String?,
    val subTitle: String?,
    val preResult: Float?,
    val currentResult: Float?,
    val resultUnit: String?,
    val preWeekCount: Int?,
    val improveText: String?,
    val coachImageUrl: String?
)
