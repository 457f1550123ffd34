/*
 * Gathers the parameters for starting a course session in one mutable holder, built with a content
 * id and then filled in by callers. Some getters substitute defaults when unset: bizType falls
 * back to BEGIN_TRAINING, target to 0, and pageName to the current activity's page name.
 * extractAvailableClassroom copies the classroom code and the connected device's version, reading
 * device state at the moment it is called.
 */
package com.sysato.taurus_common.datasource.entity

import android.text.TextUtils

import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.socket.bean.ShareSource
import com.sysato.taurus_common.utils.AvailableClassrooms

import unnamed.AppManager
import unnamed.DeviceConnectHelper

class CourseParam(contentId: Long) {
    /**
     * The init block overwrites this 0 with the constructor argument.
     */
    var contentId = 0L

    var virgoVersion: Long? = null
    var scheduleId: Long? = null
    var password: String? = null
    var roomId: String? = null
    var planId: Long? = null
    var calendarId: Long? = null
    var userPlanId: Long? = null
    var courseItems: List<CourseSchedule>? = null
    var bizType: String? = null
        get() {
            // Because of this default, isHeathMeasureCourse compares against BEGIN_TRAINING when
            // unset and stays false.
            if (field == null) return "BEGIN_TRAINING"
            return field
        }
    var model: String? = null
    var calendarTime: Long = 0
    var scheduleDate: String? = null
    var isNeedJoinRoom: Boolean = false
    var classroomCode: String? = null
    var target: Long? = null
        get() {
            if (field == null) return 0
            return field
        }
    var fastBurningId: String? = null
    var planName: String? = null
    var planType: String? = null
    var isTrained = false
    var inviteId: String? = null
    var inviteeAccountIds: List<String>? = null
    var pageName: String? = null
        get() {
            // Evaluated on every read, so an unset page name follows whichever activity is
            // current; an activity that is not a BaseActivity yields null.
            return if (field == null) AppManager.getAppManager().currentActivity()?.let {
                if (it is BaseActivity<*, *>) it.pageName() else null
            } else field
        }
    var measureId: Long? = null
    var measureType: String? = null
    var shareSource: ShareSource? = null
    var trainingRecordIds: MutableList<Long>? = null
    var specialTopicId: String? = null
    var cntIdList: List<Long>? = null

    init {
        this.contentId = contentId
    }

    fun extractAvailableClassroom(classroom: AvailableClassrooms.AvailableClassroom?) {
        classroomCode = classroom?.classroomCode
        // Null when no device is connected.
        virgoVersion = DeviceConnectHelper.getInstance().connectedDevice?.currentVersion
    }

    val isHeathMeasureCourse: Boolean
        get() {
            return "MEASURE_MODE" == bizType
        }

    val isMeasureCourse: Boolean
        get() {
            return !TextUtils.isEmpty(measureType)
        }
}
