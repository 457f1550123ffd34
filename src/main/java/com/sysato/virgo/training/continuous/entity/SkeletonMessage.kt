/*
 * Holds one account's bones data for a show stage, with room, content, client version and three
 * timestamps.
 */
package com.sysato.virgo.training.continuous.entity

import androidx.annotation.Keep

/**
 * Identity fields are read-only, while the flag, ids and timestamps can be reassigned after
 * construction.
 */
@Keep
data class SkeletonMessage(
    val accountId: String?,
    val showType: StageShowType?,
    val bonesData: String?,
    val clientVersion: Int,
    var isSingleSkeleton:Boolean,
    var roomId:Long,
    var contentId:Int,
    var currentTimestamp: Long,
    var exportTimestamp:Long,
    var reportTimestamp:Long
)
