/*
 * Serializable data holder for joining a practicing room; every property has a default, so it can
 * be built with no arguments.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class JoinPracticingRoomEntity(
    val roomId: Long = 0L,
    val roomPlayerChannelTopicDTO: ChannelTopic? = null,
    val interactChannelTopic: ChannelTopic? = null,
    val channel: Channel? = null
) : Serializable {

    /**
     * Groups the room's channel entries under one business id and type; channels may be null.
     */
    data class Channel(
        val bizId: Long = 0L,
        val bizType: String? = null,
        val channels: List<ChanelInfo>? = null
    ) : Serializable

    data class ChanelInfo(
        val type: String? = null,
        val roomChannelType: String? = null,
        val topicSuffix: String? = null
    ) : Serializable
}
