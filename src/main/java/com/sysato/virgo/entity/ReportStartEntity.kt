/*
 * Holds an immutable value that Gson fills from JSON, carrying room and record identifiers, on and
 * off flags, channel topics and timing data. Being Serializable, it can also be passed through
 * Java serialization.
 */
package com.sysato.virgo.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.RoomMessageChannel

/**
 * Gson reads channelTopic from either JSON key but writes it only as channelTopic, and
 * newRoomMessageChannel maps to the JSON key channel.
 */
data class ReportStartEntity(
    val trainingRecordId: String,
    val roomNo: String,
    val reportDetail: ReportDetailEntity?,
    val focusStatus: Boolean,
    val isShowFocus: Boolean,
    val aiVoiceStatus: Boolean,
    val isShowAiVoice: Boolean,
    @SerializedName(value = "channelTopic", alternate = ["roomPlayerChannelTopicDTO"])
    val channelTopic: ChannelTopic?,
    val interactChannelTopic: ChannelTopic?,
    val timingLineDetail: TimeLineDetail?,
    val groupClassSkeletonTopic: ChannelTopic?,
    val roomStartTime: Long?,
    val currentPlayerCount: Int?,
    val verseRealtimeData: VerseRealtimeData?,
    val pageTimeList: List<PageTimeConfig>?,
    val trainingTeamId: Long?,
    @SerializedName("channel") val newRoomMessageChannel: RoomMessageChannel? = null,
) : Serializable
