package com.sysato.virgo.challenge.multiplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 训练报告广播
 *
 * @param activityId id
 * @param contentId 内容id
 * @param competitionId 比赛id
 * @param accountId 成员id
 * @param accountIdStr 成员字符串id
 * @property score 成员得分
 * @property ranking 比赛排名
 */
@Keep
data class TrainingReportBroadcast(
        @SerializedName("activityId") var activityId: Long,
        @SerializedName("contentId") var contentId: Long,
        @SerializedName("competitionId") var competitionId: Long,
        @SerializedName("accountId") var accountId: Long,
        @SerializedName("accountIdStr") var accountIdStr: String,
        @SerializedName("score") var score: Int,
        @SerializedName("ranking") var ranking: List<Ranking>
)
