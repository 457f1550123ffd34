/*
 * Holds the home screen's latest-week entry and derives display state from it: which course type
 * it is, button text, coach info, reservation and end states, and participant avatars. Course type
 * is read from contentSchedule, and each derived property checks group fitness or rhythm first,
 * then live, then falls back to a default. serverTime is the reference clock for the end and
 * midway checks. The nested bubble type keeps a per-account list of content ids in MMKV to decide
 * whether a new-course reminder is shown.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.graphics.drawable.Drawable
import android.os.SystemClock
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_common.datasource.entity.ScheduleStatus
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import unnamed.GsonHolder
import unnamed.getSafe
import java.io.Serializable
import unnamed.getSafeOrNull

/**
 * 首页最近一周数据
 */

data class HomeLatestWeek(
    // 组团健身\律动 数据
    val contentSchedule: ContentSchedule? = null,
    // 直播类型数据
    val content: HomeContent? = null,
    // coach data
    val mcCoachInfos: List<McCoachInfo>? = null,
    val reserve: Reserve? = null,
    val display: Display? = null,
    val newCourseRemindBubble: CourseRemindBubble? = null,//新课提醒数据
    val serverTime: Long = 0,
) : Serializable {

    /**
     * 新课提醒数据
     */
    data class CourseRemindBubble(
        val contentIds: List<String>? = null,
        val contentScheduleId: String? = null
    ) : Serializable {
        /**
         * 校验，是否标记为新课（缓存中未包含全部 contentIds）
         */
        fun isMarkNew(): Boolean {
            // The cache key is the current account id plus NEW_UPDATE, so each account keeps its
            // own list of ids it has already seen.
            val json =
                MMKV.defaultMMKV().decodeString(LoginManager.getInstance().accountId + NEW_UPDATE)
            // A TypeToken is needed so Gson can parse the JSON into a List<String>, since a
            // generic list type is not kept at runtime.
            val type = object : TypeToken<List<String>>() {}.type
            val oldIds = GsonHolder.parser.fromJson<List<String>>(json, type)
            // The stored ids are read before they are overwritten here. Because of this order, a
            // second call with the same ids returns false. Example: cached [a] and current [a,b]
            // gives true and stores [a,b]; calling again gives false.
            cacheContentIds()
            // A null or empty contentIds never marks a course as new, but cacheContentIds has
            // already run and stored that value. A missing cache (oldIds null) counts as new
            // whenever there are ids.
            return contentIds != null && contentIds.isNotEmpty()
                    && (oldIds == null || !oldIds.containsAll(contentIds))
        }

        /**
         * This overwrites the stored list instead of merging it, so ids from earlier bubbles that
         * are not in contentIds are dropped.
         */
        private fun cacheContentIds() {
            MMKV.defaultMMKV().encode(
                LoginManager.getInstance().accountId + NEW_UPDATE,
                GsonHolder.parser.toJson(contentIds)
            )
        }
    }


    /**
     * Group fitness and rhythm take priority over live. Any other type gives null.
     */
    fun btnText(): String? {
        if (isGroupFitness || isRhythm) {
            return contentSchedule?.btnText()
        } else if (isLive) {
            return content?.btnText()
        }
        return null
    }

    /**
     * This is always read from content, whatever the course type.
     */
    val btnBackground: Drawable?
        get() = content?.btnBackground()

    /**
     * For group fitness or rhythm, the first coach's shortName is used, and an empty or null list
     * gives null. Every other type reads from content.
     */
    val coachName: String?
        get() {
            if (isGroupFitness || isRhythm) {
                return mcCoachInfos?.getSafeOrNull(0)?.shortName
            } else {
                return content?.coachName()
            }
        }

    val coachThumbUrl: String?
        get() = content?.coachThumbUrl()

    /**
     * These three flags come from contentSchedule, so a null schedule makes them all false, even
     * when content is present.
     */
    val isGroupFitness: Boolean
        get() = contentSchedule?.isGroupFitness() == true
    val isRhythm: Boolean
        get() = contentSchedule?.isRhythm() == true
    val isLive: Boolean
        get() = contentSchedule?.isLive() == true

    /**
     * When neither branch yields a time, for example an unknown type or a null field, the result
     * falls back to SystemClock.elapsedRealtime(), which counts time since boot.
     */
    fun premiereTime(): Long {
        return ((if (isGroupFitness || isRhythm) {
            contentSchedule?.premiereTime(serverTime)
        } else {
            if (isLive) {
                content?.premiereTime()
            } else {
                null
            }
        }) ?: SystemClock.elapsedRealtime())
    }

    val memberTxtTip: String?
        get() = content?.getMemberTxtCardBtnTip()

    val memberCourse: Boolean
        get() = content?.isMemberCourse() ?: false

    val memberSpecialCourse: Boolean
        get() = content?.isMemberSpecialCourse() ?: false

    /**
     * For group fitness or rhythm, this is true only when the schedule status is INIT and the user
     * has reserved. For live, the decision is left to liveInfo.
     */
    val reservedWaiting: Boolean
        get() {
            if (isGroupFitness || isRhythm) {
                if (contentSchedule?.scheduleStatus == ScheduleStatus.INIT) {
                    if (this.reserve?.hasReserved == true) {
                        return true
                    }
                }
            } else {
                if (isLive) {
                    if (content?.liveInfo?.isReservedWaiting() == true) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * For group fitness or rhythm, this is true when the user is waiting on a reservation or when
     * the course has ended, either by status END or by beEnd.
     */
    val reservedNotEnded: Boolean
        get() {
            if (isGroupFitness || isRhythm) {
                if (reservedWaiting) {
                    return true
                }
                if (contentSchedule?.scheduleStatus == ScheduleStatus.END || beEnd) {
                    return true
                }
            } else {
                if (isLive) {
                    if (content?.liveInfo?.isReservedNotEnded() == true) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * beEnd lets a STARTED course count as ended once serverTime reaches nearlyEndTime, before the
     * status itself changes to END.
     */
    val ended: Boolean
        get() {
            if (isGroupFitness || isRhythm) {
                if (contentSchedule?.scheduleStatus == ScheduleStatus.END || beEnd) {
                    return true
                }
            } else {
                if (isLive) {
                    if (content?.liveInfo?.isEnded() == true) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * The == true check makes contentSchedule non-null, which lets nearlyEndTime be read without a
     * null check.
     */
    val beEnd: Boolean
        get() = contentSchedule?.isStarted() == true && serverTime >= contentSchedule.nearlyEndTime

    val reservedTip: String?
        get() {
            if (isGroupFitness || isRhythm) {
                return contentSchedule?.reservedTip()
            } else {
                if (isLive) {
                    return content?.liveInfo?.reservedTip()
                }
            }
            return null
        }

    val joinedUserCount: Int
        get() = display?.joinedUserCount ?: 0

    /**
     * A new list is built on each access. It is empty when display or joinedUsers is null.
     */
    val joinAvatars: List<String>
        get() = ArrayList<String>().apply {
            display?.joinedUsers?.takeIf { it.isNotEmpty() }?.let {
                addAll(it)
            }
        }

    // 开始时间已过去超过 10 分钟
    fun isMidway(): Boolean {
        return contentSchedule?.let {
            // 10 * 60 * 1000 = 600000 ms. Example: a serverTime 700000 ms after expectStartTime
            // gives true, while exactly 600000 ms gives false.
            serverTime - it.expectStartTime > 10 * 60 * 1000L
        } ?: false
    }

    /**
     * Only the STARTED status is split further, using beEnd. A null schedule or any status not
     * listed returns null.
     */
    fun fastBurnCourseState(): String? {
        return when (contentSchedule?.scheduleStatus) {
            ScheduleStatus.INIT -> "未开始"
            ScheduleStatus.PREPARE -> "准备中"
            ScheduleStatus.STARTED -> {
                if (beEnd) "即将结束" else "训练中"
            }

            ScheduleStatus.END -> "已结束"
            else -> null
        }
    }

    data class Display(
        val joinedUserCount: Int = 0,//参团人数
        val joinedUsers: List<String>? = null, //多个参团人头像
        val isNewCourse:Boolean = false,//新课标签
    ) : Serializable {
        /**
         * Returns a fresh copy each time, so changing the result does not affect joinedUsers.
         */
        val avatars: List<String>
            get() = ArrayList<String>().apply {
                if (joinedUsers != null) {
                    addAll(joinedUsers)
                }
            }

        /**
         * Returns a non-null marker only for new courses, so callers can use null to mean no
         * label.
         */
        val updateLabel: String?
            get() = if(isNewCourse) "yes" else null
    }

    companion object {
        /**
         * This is a suffix that is appended to the account id to form the MMKV key.
         */
        const val NEW_UPDATE = "NEW_UPDATE"
    }
}
