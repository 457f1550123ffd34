/*
 * Links a content id to its playback content id, and both default to 0.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class PlaybackCourse(val contentId: Long = 0,
                          val playbackContentId: Long = 0) : Serializable
