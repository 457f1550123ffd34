/*
 * Immutable per-sub-section figures: id, repeat count and optional speed.
 */
package com.sysato.virgo.training.model

import androidx.annotation.Keep

@Keep
data class SubSectionRealtimeData(
        val subSectionId: String,
        val movementRepeats: Int,
        val speed: Double? = null
)
