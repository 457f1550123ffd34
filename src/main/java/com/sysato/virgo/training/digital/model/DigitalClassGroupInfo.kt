/*
 * Describes one training group: its code, sequence, players and optional photo.
 */
package com.sysato.virgo.training.digital.model

import androidx.annotation.Keep

@Keep
data class DigitalClassGroupInfo(
    val code: String,
    val sequence: Int,
    var players: List<DigitalGroupPlayer>,
    val photo: String? = null
)
