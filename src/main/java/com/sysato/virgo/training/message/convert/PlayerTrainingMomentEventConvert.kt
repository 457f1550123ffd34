/*
 * Feeds other players' live training metrics into RoomUsersCache. emit parses the event, forwards
 * it to the base emit and postByRx, then stops if its accountId matches the session's latest user.
 * Remaining events go through onReceivedEvent. It flattens heart rate, calories, burning points,
 * movement performance, scores, feedback and performance entries into one RealtimeData and hands
 * that to RoomUsersCache.updateUserData.
 */
package com.sysato.virgo.training.message.convert

import com.sysato.extension.enumFrom
import com.sysato.extension.postByRx
import com.sysato.virgo.proto.PlayerTrainingMomentEvent
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.training.message.BaseRoomMessage
import com.sysato.virgo.training.message.IMsgConvert
import com.sysato.virgo.training.model.PlayerScoreType
import com.sysato.virgo.training.model.SubSectionRealtimeData
import com.google.protobuf.ByteString
import unnamed.FeedbackItem
import unnamed.PerformanceItem
import unnamed.PlayerScoreItem
import unnamed.RealtimeData
import unnamed.RoomRealtimeData
import unnamed.UserSession

/**
 * Converts a per-player training moment event into a RoomRealtimeData for RoomUsersCache, skipping the
 * current user's own events.
 */
class PlayerTrainingMomentEventConvert :
    IMsgConvert<PlayerTrainingMomentEvent>() {

    override fun parseData(payload: ByteString): PlayerTrainingMomentEvent {
        return PlayerTrainingMomentEvent.parseFrom(payload)
    }

    override suspend fun emit(roomMessage: BaseRoomMessage<PlayerTrainingMomentEvent>) {
        super.emit(roomMessage)
        // postByRx runs before the self check, so the current user's own events are still posted;
        // only the cache update is skipped for them.
        postByRx(roomMessage.payload)
        // The payload's numeric accountId is compared in its String form. If latestUserId differs
        // or is null, the event is treated as another player's.
        val latestUserId = UserSession.instance.latestUserId
        // 忽略当前用户自己的数据
        if (roomMessage.payload.accountId.toString() == latestUserId) {
            return
        }
        onReceivedEvent(roomMessage.payload)
    }

    companion object {

        /**
         * Sits in the companion so it can be called without a converter instance. It does not
         * repeat the self-filter from emit, so a direct caller decides whether the current user's
         * data should reach the cache.
         */
        fun onReceivedEvent(playerTrainingMomentEvent: PlayerTrainingMomentEvent) {
            val roomItemId = playerTrainingMomentEvent.roomItemId.toString()     // 小节的唯一ID
            val accountId = playerTrainingMomentEvent.accountId.toString()
            // Burning points and calories are narrowed with toInt() before storage. If the source
            // value is floating, the fraction is dropped; for example, 12.9 becomes 12.
            val burningPoints = playerTrainingMomentEvent.burningPoints.toInt()
            val calories = playerTrainingMomentEvent.calories.toInt()
            val heartRate = playerTrainingMomentEvent.heartRate
            val heartRatePercent = playerTrainingMomentEvent.heartRatePercent
            // Only movementId, repeats and rate are copied from movementPerformance, with
            // movementId converted to the subSectionId string.
            val movementPerformance = SubSectionRealtimeData(
                subSectionId = playerTrainingMomentEvent.movementPerformance.movementId.toString(),       // 某分节的唯一ID
                movementRepeats = playerTrainingMomentEvent.movementPerformance.repeats.toInt(),
                speed = playerTrainingMomentEvent.movementPerformance.rate
            )
            // 动作成绩分值
            val scores =
                playerTrainingMomentEvent.scoresList.map {
                    PlayerScoreItem(
                        score = it.score, unit = it.unit,
                        type = enumFrom<PlayerScoreType>(it.type)
                    )
                }
            // feedback列表
            val learningFeedbackList =
                playerTrainingMomentEvent.feedbackList.map {
                    FeedbackItem(
                        it.key,
                        it.repeats,
                        it.type
                    )
                }
            // 成绩列表
            val performanceList =
                playerTrainingMomentEvent.performanceList.map {
                    PerformanceItem(
                        it.resonance,
                        it.type
                    )
                }
            // Wraps exactly one RealtimeData, so each event updates the cache for a single user.
            val zj =
                RoomRealtimeData(
                    listOf(
                        RealtimeData(
                            accountId = accountId,
                            burningPoints = burningPoints,
                            calories = calories,
                            heartRate = heartRate,
                            heartRatePercent = heartRatePercent,
                            subSectionRealtimeData = movementPerformance,
                            scores = scores,
                            learningFeedback = learningFeedbackList,
                            performance = performanceList,
                            roomItemId = roomItemId
                        )
                    )
                )
            RoomUsersCache.updateUserData(zj)
        }
    }
}
