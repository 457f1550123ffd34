/*
 * A serializable home item with text, redirect and type strings, plus optional badge exposure
 * details; it also builds a thumbnail URL from overview.
 */
package com.sysato.taurus_main.datasource.entity

import com.sysato.taurus_common.utils.NetImageUrlUtil

import java.io.Serializable

data class HomePlaying(
    val overview: String? = null,
    val redirect: String? = null,
    val title: String? = null,
    val intro: String? = null,
    val type: String? = null,
    val badgeIntro: String? = null,
    val badgeExposureVO: BadgeExposureVO? = null
) :
    Serializable {
    /**
     * Named type strings that this class defines but never reads itself.
     */
    companion object {
        const val GAME = "game"
        const val CHALLENGE = "challenge"
        const val MEDAL_CHALLENGE = "medal_challenge"
        const val AI = "ai"
        const val COMBINATION_OFFICIAL = "combOfficial"
    }

    /**
     * Returns whatever the shared thumbnail helper builds from overview; the stored overview is
     * left unchanged.
     */
    fun overviewThumbUrl(): String? {
        return NetImageUrlUtil.Companion.getThreeQuartersScreenWidthThumbUrl(overview)
    }

    data class BadgeExposureVO(
        val needExposure: Boolean? = null,
        val elementCode: String? = null
    ) : Serializable
}
