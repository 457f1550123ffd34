/*
 * Serializable content record; every field has a default, so no-argument construction works.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class EndContent(
    val contentId: Long = 0L,
    val hasPlayback: Boolean? = null,
    val liveStatus: String? = null,
    val name: String? = null,
    val playbackContentId: Long? = null,
    val startTime: Long = 0L,
) : Serializable
