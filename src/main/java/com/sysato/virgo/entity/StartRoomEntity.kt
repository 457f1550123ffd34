/*
 * Result of starting a multiplayer room, carrying realtime and per-stage player data;
 * getTrainingData folds the stage list into totals.
 */
package com.sysato.virgo.entity

import java.io.Serializable

data class StartRoomEntity(
    val trainingRecordId: String,  //多人游戏房间唯一id
    val roomPlayerRealtimeData: RoomCrashData?,
    val roomPlayerStageDataList: List<RoomItemData>?
) : Serializable {

    /**
     * Triple(总卡路里，总卡路时间，是否有效训练)
     */
    fun getTrainingData(): Triple<Int, Long, Boolean> {
        var totalCalories = 0
        var totalDuration = 0L
        var isEffectiveTraining = false
        // A null list yields (0, 0, false); stages of 100 and 50 calories give 150.
        roomPlayerStageDataList?.forEach { item ->
            totalCalories += item.calories
            totalDuration += item.duration
            if (!isEffectiveTraining)
                // Once any stage is EFFECTIVE the flag stays true.
                isEffectiveTraining = item.effectiveness == "EFFECTIVE"
        }
        return Triple(totalCalories, totalDuration, isEffectiveTraining)
    }
}
