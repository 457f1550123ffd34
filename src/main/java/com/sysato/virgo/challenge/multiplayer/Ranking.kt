package com.sysato.virgo.challenge.multiplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 排名
 *
 * @param accountId accountId
 * @property score 得分
 */
@Keep
data class Ranking(
        @SerializedName("accountId") var accountId: Long,
        @SerializedName("score") var score: Int
)
