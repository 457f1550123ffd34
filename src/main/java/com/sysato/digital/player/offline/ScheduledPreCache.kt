/*
 * Room entity keyed by the bizType, bizId and expectStartTime triple, holding a list of Video rows
 * plus insert and finish timestamps, with helpers to find one video and summarize the list.
 */
package com.sysato.digital.player.offline

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
    primaryKeys =
        [ScheduledPreCache.K_BIZ_TYPE, ScheduledPreCache.K_BIZ_ID, ScheduledPreCache.K_EXPECT_START_TIME]
)
data class ScheduledPreCache(
    val bizType: String,
    val bizId: Long,
    val expectStartTime: Long,
    val videos: List<Video>? = null,
    var insertTimeMs: Long? = null,
    var finishTimeMs: Long? = null,
) {
  companion object {
    const val K_BIZ_ID = "bizId"
    const val K_BIZ_TYPE = "bizType"
    const val K_EXPECT_START_TIME = "expectStartTime"
  }

  fun findVideo(videoId: Long, startTime: Long, endTime: Long): Video? {
    // The same videoId with a different start or end time does not match.
    return videos?.find { it.videoId == videoId && it.startTime == startTime && it.endTime == endTime }
  }

  val downloadSuccess: Boolean
    get() = videos?.all { it.downloadState == 3 } ?: false

  val valid: Boolean
    get() = videos?.isNotEmpty() ?: false
}
