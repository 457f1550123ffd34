/*
 * Wraps one scheduled content session and derives display text and status checks from its
 * scheduleStatus and type. btnText and reservedTip map the status to string resources through
 * ResourceHelper. btnText also reads the device connection state and a user setting each time it
 * is called, so its result can change without the object changing. premiereTime turns a server
 * timestamp into a moment on the elapsedRealtime clock.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.os.SystemClock
import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.ScheduleStatus
import java.io.Serializable
import unnamed.DeviceConnectHelper
import unnamed.ResourceHelper
import unnamed.UserSettingsStore

data class ContentSchedule(
    val id: String? = null,
    val roomId: String? = null,
    val expectPrepareTime: String? = null,
    val expectStartTime: Long = 0,
    val nearlyEndTime: Long = 0,
    val scheduleStatus: ScheduleStatus? = null,
    val type: String? = null,
    val promptMsg: String? = null
) : Serializable {

    companion object {

        //实况课程
        const val LIVE = "LIVE"
        /**
         * isGroupFitness compares type with this value, while OFFICIAL_GROUP_FITNESS has no check
         * method here.
         */
        const val GROUP_FITNESS_CLASS = "GROUP_FITNESS_CLASS"

        //律动课
        const val RHYTHM = "RHYTHM"

        //群课
        const val OFFICIAL_GROUP_FITNESS = "OFFICIAL_GROUP_FITNESS"
    }

    fun premiereTime(serverTime: Long): Long {
        // Moves elapsedRealtime back by how far serverTime is past expectStartTime, e.g.
        // elapsedRealtime 50000, serverTime 10000 and expectStartTime 7000 give 50000 - 3000 =
        // 47000. A start time later than serverTime gives a value ahead of now.
        return SystemClock.elapsedRealtime() - (serverTime - expectStartTime)
    }

    fun btnText(): String {
        // PREPARE and STARTED both lead to the enter or wait text, while INIT, END, any other
        // status and null fall through to the reserve text.
        if (scheduleStatus == ScheduleStatus.PREPARE || scheduleStatus == ScheduleStatus.STARTED) {
            val isDeviceConnected =
                DeviceConnectHelper.getInstance().isConnected
            // the free-sport setting is only consulted when no device is connected
            return ResourceHelper.getString(if (isDeviceConnected || UserSettingsStore.getInstance().enableFreeSportModel) R.string.key_course_enter else R.string.key_course_wait)
        }
        return ResourceHelper.getString(R.string.key_course_reserve)
    }

    fun reservedTip(): String {
        return ResourceHelper.getString(
            when (scheduleStatus) {
                // A null status lands in the else branch, the same as INIT.
                ScheduleStatus.PREPARE, ScheduleStatus.STARTED -> R.string.key_course_reserved_started
                ScheduleStatus.END -> R.string.key_course_end
                else -> R.string.key_common_reserve
            }
        )
    }

    /**
     * True only for the PREPARE status.
     */
    fun isCreated(): Boolean {
        return scheduleStatus == ScheduleStatus.PREPARE
    }

    fun isStarted(): Boolean {
        return scheduleStatus == ScheduleStatus.STARTED
    }

    fun isInit(): Boolean {
        return scheduleStatus == ScheduleStatus.INIT
    }

    fun isLive(): Boolean {
        return type == LIVE
    }

    fun isGroupFitness(): Boolean {
        return type == GROUP_FITNESS_CLASS
    }

    fun isRhythm(): Boolean {
        return type == RHYTHM
    }
}
