/*
 * Serializable record of a content item's live status, playback flag, linked playback id and start
 * time.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class ProgressingContent(
    val contentId: Long = 0L,
    val hasPlayback : Boolean?= null,
    val liveStatus: String?= null,
    val name: String?= null,
    val playbackContentId: Long = 0L,
    val startTime: Long = 0L
):Serializable
