/*
 * Immutable message holding one account's bones data string with room, timestamp and client
 * version.
 */
package com.sysato.virgo.training.continuous.entity

import androidx.annotation.Keep

@Keep
data class GroupPhotoSkeletonMessage(
    val accountId: Long,
    val roomId: Long,
    val bonesData: String,
    val currentTimestamp: Long,
    val clientVersion: Long,
)
