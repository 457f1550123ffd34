/*
 * Immutable barrage payload; @Keep stops shrinking from removing or renaming it.
 */
package com.sysato.virgo.barrage

import androidx.annotation.Keep

@Keep
data class BarrageResponse(
    val serialId: Long,
    val scene: String,
    val barrageText: String
)
