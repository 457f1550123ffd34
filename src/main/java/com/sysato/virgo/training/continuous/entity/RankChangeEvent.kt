/*
 * Immutable pairing of a rank item list with an optional stage id.
 */
package com.sysato.virgo.training.continuous.entity

import androidx.annotation.Keep

@Keep
data class RankChangeEvent(
    val rankList: List<RankItemInfo>,
    val stageId: String?,
)
