/*
 * Holds the home-screen data for a practice session and turns it into display text. The outer
 * entity wraps three optional nested records: series and stadium info, subscription info, and
 * training stats. Every getter walks a null-safe chain into those records and falls back to an
 * empty string, "0", false, true or null when a link is missing. The caption text is in Chinese.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

import unnamed.weekOfYear
import unnamed.year
import unnamed.isToday
import unnamed.weekStrCh

data class HomePracticingEntity(
    val seriesStadiumInfo: SeriesStadiumInfo? = null,
    val subscribeInfo: SubscribeInfo? = null,
    val stadiumTrainingStatInfo: StadiumTrainingStatInfo? = null
) : Serializable {
    /**
     * Builds the opening-time caption. serverNowTime is preferred over the device clock.
     */
    fun getRunningTime(serverNowTime: Long?): String {
        val systemTime = serverNowTime ?: System.currentTimeMillis()
        // An absent stadium yields an empty caption. A startTime of 0 is not null, so it is still
        // formatted.
        val startTime = seriesStadiumInfo?.stadiumInfo?.startTime ?: return ""
        // 开播时间格式化
        val timeHM by lazy { SimpleDateFormat("HH:mm", Locale.getDefault()).format(startTime) }
        // Both formatters are lazy, so only the pattern the chosen branch uses is created.
        val timeMD by lazy { SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()).format(startTime) }
        // Branch order matters. The year check runs first, so the weekOfYear comparisons below
        // only run when year matches. The today check comes before the same-week check, so today's
        // session gets the "today" caption rather than the weekday one. For example, a start in
        // week 12 seen during week 11 of the same year takes the next-week branch.
        return when {
            // 不是同一年
            systemTime.year != startTime.year -> {
                "${timeMD}开放"

            }
            // 是今天
            systemTime.isToday(startTime) -> {
                "今天 $timeHM"

            }
            // 同一周
            systemTime.weekOfYear == startTime.weekOfYear -> {
                "${startTime.weekStrCh} ${timeHM}开放"

            }
            // 下周
            startTime.weekOfYear - systemTime.weekOfYear == 1 -> {
                "下${startTime.weekStrCh} ${timeHM}开放"

            }
            // 其他
            else -> {
                "${timeMD}开放"
            }
        }
    }

    fun isLookForward(): Boolean {
        // The inner return exits the function directly. The result is true when startTime is 0 or
        // when any link in the chain is null, and false for any other startTime.
        return seriesStadiumInfo?.stadiumInfo?.startTime?.let { return it == 0L }
            ?: true
    }

    // 歌名
    fun musicName(): String {
        return stadiumTrainingStatInfo?.verseDetail?.musicName ?: ""
    }

    // 是否正在开播
    fun isActive(): Boolean {
        // Only BROADCASTING counts as active. WAITING, ENDED, UNKNOWN or a missing stadium all
        // give false.
        return seriesStadiumInfo?.stadiumInfo?.let { it.broadcastStatus == SeriesStadiumInfo.StadiumInfo.BroadcastStatus.BROADCASTING }
            ?: false
    }

    // 参练人数
    val applyCount: String
        get() {
            // Plain let rather than ?.let, so a null count reaches the when and falls to "0", as
            // does a negative count. For example, 9999 shows as "9999" and 12345 shows as "9999+".
            return stadiumTrainingStatInfo?.userCount.let {
                return when (it) {
                    in 0 until 10000 -> "$it"
                    in 10000..Int.MAX_VALUE -> "9999+"
                    else -> "0"
                }
            }
        }

    // 参练人数头像
    val applyUser: MutableList<String>?
        get() {
            // Returns a new mutable list of avatar URLs on each access. It is null when the stats
            // record or its joinedUser list is null.
            return stadiumTrainingStatInfo?.joinedUser?.map {
                it.avatarUrl
            }?.toMutableList()
        }

    // 是否预约过
    val hasSubscribe: Boolean
        get() {
            // Subscribed only when subscribeInfo is present and hadSubscribed is true.
            return subscribeInfo?.hadSubscribed == true
        }

    // 预约头像列表
    val subscribeUsers: MutableList<String>?
        get() {
            return subscribeInfo?.subscribeUsers?.map {
                it.avatarUrl
            }?.toMutableList()
        }

    // 预约人数
    val subscribeCount: String
        get() {
            // Uses the same capping as applyCount. A missing subscribeInfo gives null, which shows
            // as "0".
            return subscribeInfo?.subscribeTotalNumber.let {
                return when (it) {
                    in 0 until 10000 -> "$it"
                    in 10000..Int.MAX_VALUE -> "9999+"
                    else -> "0"
                }

            }
        }

    /**
     * subscribeUsers feeds the subscribeUsers getter, and subscribeTotalNumber feeds
     * subscribeCount. subscribeFriends is not read in this file.
     */
    data class SubscribeInfo(
        // 是否已预定
        val hadSubscribed: Boolean = false,
        // 好友列表
        val subscribeFriends: List<SubscribeFriend>? = null,
        // 预定总人数
        val subscribeTotalNumber: Int = 0,
        // 头像对象 预定头像
        val subscribeUsers: List<SubscribeUser>? = null
    ) : Serializable {

        data class SubscribeFriend(
            // 用户id
            val accountId: Long = 0,
            // 用户头像地址
            val avatarUrl: String = "",
            // 是否匿名用户
            val isAnonymous: Boolean = false,
            // 用户身份列表
            val roles: List<String>? = null,
            // 用户昵称
            val userName: String = ""
        ) : Serializable

        /**
         * Has the same fields as SubscribeFriend. Only avatarUrl is read here.
         */
        data class SubscribeUser(
            val accountId: Long = 0,
            val avatarUrl: String = "",
            val isAnonymous: Boolean = false,
            val roles: List<String>? = null,
            val userName: String = ""
        ) : Serializable
    }

    /**
     * userCount feeds applyCount, joinedUser feeds applyUser, and verseDetail feeds musicName.
     */
    data class StadiumTrainingStatInfo(
        val joinedUser: List<Users>? = null,
        val verseDetail: VerseDetail? = null,
        val userCount: Int = 0,
        val seriesId: Int = 0,
        val contentId: Long = 0,
        val roomId: Long = 0
    ) : Serializable {
        data class Users(
            // 用户头像地址
            val avatarUrl: String = "",
            // 用户身份列表
            val roles: List<String>? = null,
            // 用户id
            val accountId: Long = 0,
            // 用户昵称
            val userName: String = "",
            // 是否匿名用户
            val isAnonymous: Boolean = false
        ) : Serializable

        /**
         * Only musicName is read by the outer entity.
         */
        data class VerseDetail(
            val singer: String = "",
            val musicName: String = "",
            val verseId: Int = 0
        ) : Serializable
    }

    /**
     * stadiumInfo drives getRunningTime, isLookForward and isActive.
     */
    data class SeriesStadiumInfo(
        val seriesInfo: SeriesInfo? = null,
        val stadiumInfo: StadiumInfo? = null
    ) : Serializable {

        data class SeriesInfo(
            // 描述信息
            val description: String = "",
            // 系列名称
            val name: String = "",
            // 预浏览背景地址
            val previewBgImageUrl: String = "",
            // 系列id
            val seriesId: Int = 0
        ) : Serializable

        /**
         * This class is Serializable, as it is held by the Serializable SeriesStadiumInfo.
         */
        data class StadiumInfo(
            // 内容Id
            val contentId: Long = 0L,
            // 结束时间
            val endTime: Long = 0L,
            // 开始时间
            val startTime: Long = 0L,
            // 直播状态
            val broadcastStatus: BroadcastStatus = BroadcastStatus.UNKNOWN,
            // 直播标题
            val name: String = "",
            // 直播类型
            val contentType: String = ""
        ) : Serializable {

            /**
             * UNKNOWN is also the default when no status is supplied.
             */
            enum class BroadcastStatus {
                // 等待开播
                WAITING,

                // 直播中
                BROADCASTING,

                // 直播已经结束
                ENDED,

                // 未知
                UNKNOWN
            }

        }
    }
}
