/*
 * Data for one video in a pre-cache entry; downloadState starts null, which
 * ScheduledPreCache.downloadSuccess treats as not done.
 */
package com.sysato.digital.player.offline

import androidx.annotation.Keep

@Keep
data class Video(
    val videoId: Long,
    val playUrl: String,
    val startTime: Long,
    val endTime: Long,
    var downloadState: Int? = null
) {
    companion object {
        const val K_VIDEO_ID = "videoId"
        const val K_PLAY_URL = "playUrl"
        const val K_START_TIME = "startTime"
        const val K_END_TIME = "endTime"
    }
}
