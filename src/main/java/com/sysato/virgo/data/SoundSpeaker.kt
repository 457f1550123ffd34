/*
 * Immutable holder for one enable flag, off by default.
 */
package com.sysato.virgo.data

import androidx.annotation.Keep

@Keep
data class SoundSpeaker(
    val enable: Boolean = false
)
