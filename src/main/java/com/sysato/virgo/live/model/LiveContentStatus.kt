/*
 * Serializable snapshot of a live content's status and stream; actualStartTime defaults to 0 but
 * may be null.
 */
package com.sysato.virgo.live.model

import java.io.Serializable

class LiveContentStatus(val contentId: String, val liveStatus: String, actualStartTime: Long? = 0, val liveStreamId: String, val liveStreamStatus: String) :
    Serializable {
    val actualStartTime: Long? = actualStartTime
}
