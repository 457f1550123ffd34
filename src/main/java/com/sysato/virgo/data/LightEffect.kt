/*
 * Immutable holder of three on/off flags, all on by default.
 */
package com.sysato.virgo.data

import androidx.annotation.Keep

@Keep
data class LightEffect(
    val systemEnable: Boolean = true,
    val courseEnable: Boolean = true,
    val speakerEnable: Boolean = true,
)
