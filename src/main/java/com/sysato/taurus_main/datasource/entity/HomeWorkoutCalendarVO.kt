/*
 * Holds one scheduled workout entry on the home calendar and derives display values from it: coach
 * name and image, a course-kind label, button text that depends on device connection,
 * live-countdown text and membership gating. The source codes in the companion decide whether an
 * entry counts as self-added, single or live. Live timing compares liveInfo's start time against
 * serverTime, both treated as milliseconds.
 */
package com.sysato.taurus_main.datasource.entity

import android.os.SystemClock
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.PersonalDataManager
import com.sysato.taurus_common.datasource.entity.LiveInfo
import com.sysato.taurus_main.R
import unnamed.AppContext
import java.io.Serializable

data class HomeWorkoutCalendarVO(
    val coaches: List<Coach>? = null,
    val aiMode: String? = null,
    val calendarDate: Long = 0,
    val calendarId: Long? = null,
    val contentName: String? = null,
    val contentType: String? = null,
    val bizContentId: Long = 0,
    val contentId: Long = 0,
    val series: LiveSeries? = null,
    val contentStatus: String? = null,
    val equipments: List<Equipment>? = null,
    val intensity: Int = 0,
    val liveInfo: LiveInfo? = null,
    val multiTraining: Boolean = false,
    val overviews: List<String>? = null,
    val period: Long = 0,
    val serverTime: Long = 0, // 服务器时间
    val source: String? = null,
    val status: String? = null,
    val userPlanContentNum: Int = 0,
    val userPlanId: Long? = null,
    val consultantAdjust: Boolean = false,
    val experienceContent: Boolean = false, // 体验课
    val scheduleId: Long? = null,
    val importTags: List<LableTag>? = null,
    val normalTags: List<LableTag>? = null,
    val contentMember:ContentMember? = null,
) : Serializable {
    /**
     * Experience courses always return null, even when coaches is filled; otherwise this is the
     * first coach's shortName, or null for a null or empty list.
     */
    fun coachName(): String? {
        return if (experienceContent) {
            null
        } else {
            if (coaches != null && coaches.size > 0)
                coaches[0].shortName
            else
                null
        }
    }

    /**
     * The first overview entry serves as the coach image; a null or empty list gives null.
     */
    fun coachUrl(): String? {
        return if (overviews != null && overviews.size > 0) overviews[0] else null
    }

    // 是否是挑战赛
    fun isChallenge(): Boolean {
        return "CHALLENGE" == contentType
    }

    // 是否是用户自己添加的课表或单课
    fun isPlanCourse(): Boolean {
        return PLAN_ONESELF_ADD == source || SINGLE_ONESELF_ADD == source
    }

    // 是否是单课
    fun isSingleCourse(): Boolean {
        return SINGLE_ONESELF_ADD == source || SINGLE_CONSULTANT_ADD == source
    }

    // 是否是直播课
    fun isLiveCourse(): Boolean {
        return LIVE_ONESELF_ADD == source || LIVE_CONSULTANT_ADD == source
    }

    /**
     * The experience label wins over the single label; any other source, including live or null,
     * falls back to the plan label.
     */
    fun courseAngle(): String {
        return if (experienceContent) {
            AppContext.getContext().getString(R.string.main_new_experience)
        } else {
            if (isSingleCourse()) {
                AppContext.getContext().getString(R.string.main_a_single_class)
            } else {
                AppContext.getContext().getString(R.string.plan)
            }
        }
    }

    fun btnText(): String {
        return if (DeviceConnectHelper.getInstance().isConnected) {
            AppContext.getContext().getString(R.string.main_begin_immediately)
        } else {
            AppContext.getContext().getString(R.string.main_connect_to_immediately)
        }
    }

    /**
     * Returns null when there is no liveInfo, join text when isCanIntoLive allows entry, and
     * otherwise a countdown.
     */
    fun howLongLive(): String? {
        val liveInfoVO = liveInfo ?: return null
        if (isCanIntoLive()) {
            return if (DeviceConnectHelper.getInstance().isConnected) {
                AppContext.getContext().getString(R.string.main_immediately_to_join)
            } else {
                AppContext.getContext().getString(R.string.main_connect_to_join)
            }
        }
        // Whole minutes until the start, truncated by integer division. For example, 150 minutes
        // gives the hour text with 2. Exactly 60 still uses the minute text, and zero or negative
        // is shown as 1 minute.
        val diff = (liveInfoVO.liveStartTime - serverTime) / MINUTE
        return if (diff > 60) String.format(
            AppContext.getContext().getString(R.string.main_how_long_live_hour), diff / 60
        ) else String.format(
            AppContext.getContext().getString(R.string.main_how_long_live_minute),
            if (diff <= 0) 1L else diff
        )
    }

    /**
     * True when the user is not a member or is a frozen member, or when the user is not a user
     * member and this content requires membership.
     */
    fun isMemberCourse(): Boolean {
        return PersonalDataManager.getInstance().personalInfo.isNotMember || (!PersonalDataManager.getInstance().personalInfo.isUserMember && contentMember?.isMember == true) || PersonalDataManager.getInstance().personalInfo.isFrozenMember
    }

    fun premiereTime(): Long {
        val liveInfoVO = liveInfo
        return if (liveInfoVO != null) {
            // Moves the live start onto the elapsedRealtime clock, since the start lies
            // (serverTime - liveStartTime) ms in the past. For example, a server time 5 minutes
            // after the start subtracts 300000 ms. Without liveInfo the result is simply now.
            SystemClock.elapsedRealtime() - (serverTime - liveInfoVO.liveStartTime)
        } else {
            SystemClock.elapsedRealtime()
        }
    }

    fun isCanIntoLive(): Boolean {
        val liveInfoVO = liveInfo ?: return false
        // Entry opens while live, or while WAITING with the start at most 300000 ms away. A start
        // that has already passed also qualifies, because the difference is then negative.
        return liveInfoVO.isLiving || (("WAITING" == liveInfoVO.liveStatus) && (liveInfoVO.liveStartTime - serverTime) <= 5 * MINUTE)
    }

    data class ContentMember(
        val isMember: Boolean = false,
    ): Serializable

    companion object {
        /**
         * Milliseconds per minute, used to scale serverTime differences.
         */
        private const val MINUTE = 60000L

        private const val LIVE_CONSULTANT_ADD = "LIVE_CONSULTANT_ADD" // 直播课-咨询添加
        private const val LIVE_ONESELF_ADD = "LIVE_ONESELF_ADD" // 直播课-用户自己添加
        private const val PLAN_CONSULTANT_OPERATE = "PLAN_CONSULTANT_OPERATE" // 课表-咨询操作
        private const val PLAN_ONESELF_ADD = "PLAN_ONESELF_ADD" // 课表-用户自己添加
        private const val SINGLE_CONSULTANT_ADD = "SINGLE_CONSULTANT_ADD" // 单课-咨询添加
        private const val SINGLE_ONESELF_ADD = "SINGLE_ONESELF_ADD" // 单课-用户自己添加
    }
}
