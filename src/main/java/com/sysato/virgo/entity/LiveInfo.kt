/*
 * Live session data, including its stream urls, status, start times, joined avatars and codec,
 * serializable for passing between components.
 */
package com.sysato.virgo.entity

import com.sysato.digital.player.PlayController2

import java.io.Serializable

class LiveInfo(
    val liveId: String,
    var playStream: String?,
    var playUrls: List<PlayController2.PrepareParams.MultiBitrateUrl>? = null,
    var liveStatus: String?,
    var actualStartTime: Long? = 0,
    val currentTime: Long,
    var liveStartTime: Long = 0L,
    var joinedUserAvatars: List<String>? = null,
    var protocol: String?,
    var provider: String?,
    var aiIntroduce: AiIntroduce?,
    var videoCodec: String?,
) : Serializable {

    /**
     * True when the given status differs from the stored one.
     */
    fun isLiveStatusChange(status: String) = liveStatus != status

}
