/*
 * One account's bone data for a room, with timestamp and client version.
 */
package com.sysato.virgo.training.together.groupphoto

import androidx.annotation.Keep

@Keep
data class GroupPhotoSkeleton(
    val accountId: Long,
    var roomId: Long,
    val bonesData: String?,
    var currentTimestamp: Long,
    val clientVersion: Int,
)
