package com.sysato.virgo.challenge.multiplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 训练评分
 *
 * @param activityId id
 * @param contentId 内容id
 * @param competitionId 比赛id
 * @param accountId 账户id
 * @param accountIdStr 账户id字符串
 * @property score 得分
 * @property device 设备
 */
@Keep
data class TrainingScore (
        @SerializedName("activityId") var activityId: Long,
        @SerializedName("contentId") var contentId: Long,
        @SerializedName("competitionId") var competitionId: Long,
        @SerializedName("accountId") var accountId: Long,
        @SerializedName("accountIdStr") var accountIdStr: String,
        @SerializedName("score") var score: Int,
        @SerializedName("device") var device: Device
)
