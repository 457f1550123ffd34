package com.sysato.virgo.challenge.multiplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 训练重置广播
 * @param activityId id
 * @param contentId 内容id
 * @param competitionId 比赛id
 * @param newCompetitionId 新比赛id
 */
@Keep
data class TrainingResetBroadcast(
        @SerializedName("activityId") var activityId: Long,
        @SerializedName("contentId") var contentId: Long,
        @SerializedName("competitionId") var competitionId: Long,
        @SerializedName("newCompetitionId") var newCompetitionId: Long
)
