package com.sysato.virgo.challenge.multiplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 详情内容
 *
 * @param id id
 * @param name 内容名称
 */
@Keep
data class Content(
        @SerializedName("id") var id: Long,
        @SerializedName("name") var name: String
)
