/*
 * Turns a realtime rank event into a ContinuousRankInfo and posts that object through postByRx
 * after the base emit. Unlike the player converters, it posts the built object rather than the raw
 * payload, and it updates no cache.
 */
package com.sysato.virgo.training.message.convert

import com.sysato.extension.postByRx
import com.sysato.virgo.proto.RealtimeRankEvent
import com.sysato.virgo.training.continuous.entity.ContinuousRankInfo
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.google.protobuf.ByteString
import unnamed.AppLog

class RealtimeRankEventConvert : IMsgConvert<RealtimeRankEvent>() {

    override fun parseData(payload: ByteString): RealtimeRankEvent {
        return RealtimeRankEvent.parseFrom(payload)
    }

    override suspend fun emit(roomMessage: BaseRoomMessage<RealtimeRankEvent>) {
        super.emit(roomMessage)

        val rankInfo = ContinuousRankInfo().also { rankInfo ->
            rankInfo.enterOrders = roomMessage.payload.enterOrdersList
            // Scores are mapped in order to Floats in a new mutable list, while enterOrders takes
            // the payload's list as is.
            rankInfo.scores = roomMessage.payload.scoresList.map { it.toFloat() }.toMutableList()
            rankInfo.total = roomMessage.payload.total
            AppLog.d("rankInfo", "enterOrders=${rankInfo.enterOrders?.joinToString()} " +
                    "scores=${rankInfo.scores?.joinToString()} total=${rankInfo.total}")
        }
        postByRx(rankInfo)

    }
}
