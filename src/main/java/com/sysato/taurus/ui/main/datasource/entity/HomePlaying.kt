/*
 * Holds one home playing card as nullable, serializable fields, with a nested exposure pair,
 * string constants in the companion, and a helper that builds a thumbnail URL from overview.
 */
package com.sysato.taurus.ui.main.datasource.entity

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
) : Serializable {


    data class BadgeExposureVO(
        val needExposure: Boolean? = null,
        val elementCode: String? = null
    ) : Serializable

    companion object {
        const val CHALLENGE = "challenge"
        const val GAME = "game"
        const val COMBINATION_OFFICIAL = "combOfficial"
        const val MEDAL_CHALLENGE = "medal_challenge"

        const val AI = "ai"
    }

    /**
     * Passes overview straight to NetImageUrlUtil, even when it is null, so the result for a null
     * overview depends on that utility.
     */
    fun overviewThumbUrl() = NetImageUrlUtil.getThreeQuartersScreenWidthThumbUrl(overview)
}
