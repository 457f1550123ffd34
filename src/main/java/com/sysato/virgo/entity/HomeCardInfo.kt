/*
 * A home-screen card whose behaviour depends on its type and on a JSON string in bizContent. The
 * app key, campaign, course, member flag and package name are each parsed from bizContent again on
 * every call, while the course total is parsed once and cached. Media urls come from the first
 * medias entry whose "type" key matches the requested kind.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

import com.sysato.extension.toJSONObject

import org.json.JSONObject

import com.sysato.taurus.ui.main.datasource.entity.Campaign
import unnamed.GsonUtil

@Keep
data class HomeCardInfo(

    /**
     * 卡片类型
     */
    val type: CardType?,

    /**
     * 卡片Id
     */
    val code: String,

    /**
     * 卡片标题
     */
    val title: String,

    /**
     * 卡片名称
     */
    val name: String,

    /**
     * 卡片媒体列表
     */
    val medias: List<Map<String, Any>>?,

    /**
     * 卡片业务扩展参数
     */
    val bizContent: String?
) {
    fun getAppKey(): String? {
        if (bizContent.isNullOrEmpty()) {
            return null
        }
        // optString gives an empty string, not null, when "appKey" is absent.
        return JSONObject(bizContent).optString("appKey")
    }

    fun getCampaign(): Campaign? {
        if (type != CardType.CAMPAIGN) {
            return null
        }
        val campaignContent = this.bizContent.toJSONObject()?.optString("campaignContent")
        return GsonUtil.fromJson(campaignContent, Campaign::class.java)
    }

    fun getCourse(): ImmediateTraining? {
        if (bizContent.isNullOrEmpty()) {
            return null
        }
        // Game and entertainment cards carry no course, so their launcher content is never parsed.
        if (type == CardType.GAME || type == CardType.ENTERTAINMENT) {
            return null
        }
        return GsonUtil.fromJson(
            JSONObject(bizContent).optString("launcherContent"),
            ImmediateTraining::class.java
        )
    }

    fun getCover(): String? {
        val video = getVideo()
        // A cover is returned only for cards without a video: a card with both VIDEO and
        // BACKGROUND_IMAGE entries yields null.
        return if (video.isNullOrEmpty()) {
            medias?.find { it["type"] == "BACKGROUND_IMAGE" }?.get("url")?.toString()
        } else {
            null
        }
    }

    /**
     * 是否入会限制
     */
    fun needMember(): Boolean {
        if (type == CardType.GAME) {
            // Game cards read the member flag directly from bizContent.
            return JSONObject(bizContent).optBoolean("isMember")
        } else if (type == CardType.ENTERTAINMENT) {
            return false
        }
        // Other card types use the parsed course's member flag, and a missing course or flag
        // counts as false.
        return getCourse()?.contentMember?.isMember == true
    }

    /**
     * Declared in the class body, so it is not part of the data class's equality or copy.
     */
    private var immediateTrainingCount: Int? = null

    /**
     * 获取课程数量
     */
    fun getImmediateTrainingCount(): Int {
        immediateTrainingCount?.let {
            return it
        }
        // Empty or null bizContent, or a missing "total" key, both give 0.
        val count = if (bizContent.isNullOrEmpty()) {
            0
        } else {
            JSONObject(bizContent).optInt("total")
        }
        immediateTrainingCount = count
        return count
    }

    fun getPackageName(): String? {
        if (bizContent.isNullOrEmpty()) {
            return null
        }
        return JSONObject(bizContent).optString("installPackagePath")
    }

    /**
     * 获取视频
     */
    fun getVideo(): String? {
        return medias?.find { it["type"] == "VIDEO" }?.get("url")?.toString()
    }

    /**
     * 获取缩略图
     */
    fun getSmallIcon(): String? {
        return medias?.find { it["type"] == "ICON" }?.get("url")?.toString()
    }

    /**
     * 获取预览图
     */
    fun getPreview(): String? {
        return medias?.find { it["type"] == "PREVIEW" }?.get("url")?.toString()
    }

    fun isBigVideoType(): Boolean {
        // True only for game and entertainment cards.
        return type in listOf(CardType.GAME, CardType.ENTERTAINMENT)
    }
}
