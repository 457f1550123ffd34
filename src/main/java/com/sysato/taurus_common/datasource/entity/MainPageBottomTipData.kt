/*
 * Serializable holder for a home page bottom tip, with nested classes for the tip's text,
 * background and badge. Every field is mutable and nullable or defaulted, so it can be built empty
 * and filled in afterwards.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * 首页底部提示信息
 */
class MainPageBottomTipData : Serializable {

    /**
     * These codes are plain vals rather than const, so each read goes through the companion at
     * runtime.
     */
    companion object {
        val COMMUNITYTAB = "communityTab"
        val DAILYCHALLENGE = "dailyChallenge"
        val BLINDBOXSTAYOPEN = "blindBoxStayOpen"

        val DAILYCHALLENGEUPDATE = "dailyChallengeUpdate"
        val TRAINING_WEEKLY_REPORT = "trainingWeeklyReport"
    }

    var accountId: Long? = null
    var businessCode:String? = null

    /**
     * Both fields default to empty strings, not null.
     */
    class Resources{
        var hintText: String = ""
        var backgroundUrl: String = ""
    }
    var resources: Resources? = null

    class BadgeInfo{
        var id:Int = 0
        var appElementCode:String? = null
        var badgeType:String? = null
        var resource:String? = null
        var status:String? = null
    }
    var badgeInfo:BadgeInfo? = null
    var badgeBusinessId:Int = 0
    var extraData: String? =null
    var id:Int = 0
    var startTime:Long = 0
    var endTime:Long = 0
}
