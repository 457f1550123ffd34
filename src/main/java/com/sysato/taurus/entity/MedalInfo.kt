/*
 * Serializable medal details for a match, with every field required and no defaults.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class MedalInfo(
    val matchId: Long,
    val challengeRoundTitle: String,
    val medalImageUrl: String,
    val totalChallengeRoundDays: Long,
    val classCompletionDays: Long
) : Serializable
