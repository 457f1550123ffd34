package com.sysato.virgo.challenge.multiplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 运动详情
 * @param id id
 * @param title 比赛名
 * @param name 比赛名(?)
 * @param selectedContentId 内容id
 * @param deviceCount 内容包含设备个数
 * @param contents 内容
 */
@Keep
data class Activity(
        @SerializedName("id") var id: Long,
        @SerializedName("title") var title: String,
        @SerializedName("name") var name: String,
        @SerializedName("selectedContentId") var selectedContentId: Long,
        @SerializedName("deviceCount") var deviceCount: Int,
        @SerializedName("contents")   var contents: List<Content>
)
