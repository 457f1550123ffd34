/*
 * Wraps a business type and the available-classroom data, and answers questions about that
 * classroom. getClassroomStatus compares the app's version code and the device model with the
 * classroom's version, model list and security field to choose between a normal start and an
 * update prompt. The is-methods each compare classroomCode with a ClassroomTypeEnum type string,
 * and createMap builds a request map from the same code.
 */
package com.sysato.virgo.entity

import android.os.Build
import android.text.TextUtils
import com.sysato.virgo.entity.ClassroomTypeEnum.*
import unnamed.BuildUtils
import unnamed.CollectionUtils
import unnamed.SysatoLog
import java.io.Serializable

class ClassroomEntity(
    var bizType: String,
    var availableClassroom: AvailableClassroomEntity
) : Serializable {

    enum class ClassroomStatus {
        START_COURSE, // 正常开始课堂
        SUG_UPDATE, // 非必要弹窗升级
        FORCE_UPDATE // 强制更新弹窗升级
    }

    companion object {
        const val TAG = "ClassroomEntity"
    }

    fun getClassroomStatus(): ClassroomStatus {
        val version = availableClassroom.virgoVersion
        val versionSecurity = availableClassroom.securityClassroom
        val versionCode = BuildUtils.versionCode
        val virgoModel = availableClassroom.virgoModel
        var status = ClassroomStatus.START_COURSE
        // Model strings are compared with the "SYSATO " prefix added, e.g. a device whose
        // Build.MODEL is "X1" matches the entry "SYSATO X1".
        val curModel = "SYSATO ${Build.MODEL}"
        // A null virgoVersion skips every check below, so the result stays START_COURSE.
        if (null != version) {
            // A non-empty model list that lacks this device gives SUG_UPDATE even when the version
            // code is current, but only if securityClassroom is non-null; with a null security
            // value this branch is skipped and the version checks below decide.
            if (!CollectionUtils.isEmpty(virgoModel) && null != virgoModel && !virgoModel.contains(
                    curModel
                ) && null != versionSecurity
            ) {
                status = ClassroomStatus.SUG_UPDATE
            } else if (versionCode < version && null != versionSecurity) {
                status = ClassroomStatus.SUG_UPDATE
            } else if (versionCode < version && null == versionSecurity) {
                status = ClassroomStatus.FORCE_UPDATE
            }
        }
        SysatoLog.info(
            TAG,
            "[getClassroomStatus] virgoVersion:$version versionCode:$versionCode virgoModel:$virgoModel status:$status curModel:$curModel"
        )
        return status
    }

    /**
     * type is always put first; roomId is added only when it is neither null nor empty, and the
     * linked map keeps this insertion order.
     */
    fun createMap(roomId: String?): Map<String, Any?> {
        return linkedMapOf<String, Any?>().apply {
            put("type", availableClassroom.classroomCode)
            if (!TextUtils.isEmpty(roomId)) {
                put("roomId", roomId)
            }
        }
    }

    /**
     * 是否单节混合识别课
     */
    fun isMixCourse(): Boolean {
        // These checks compare with ==, so a null classroomCode makes each of them return false.
        return COURSE_MIX.type == availableClassroom.classroomCode
    }

    /**
     * 是否是课程库训练课程
     */
    fun isAction(): Boolean {
        return COURSE_ACTION.type == availableClassroom.classroomCode
    }

    /**
     * 是否是大杂烩课程
     */
    fun isModeless(): Boolean {
        // True for either COURSE_MULTIPLE_MOVEMENT or COURSE_MODELESS; both sides read the same
        // classroomCode.
        val type = availableClassroom.classroomCode
        return (COURSE_MULTIPLE_MOVEMENT.type == availableClassroom.classroomCode
                || type == COURSE_MODELESS.type)
    }

    /**
     * 是否是关键帧课程
     */
    fun isKeyFrame(): Boolean {
        val type = availableClassroom.classroomCode
        // Unlike the other checks, this one matches the enum constant's name rather than its type
        // string. Every declared name equals its type, so the outcome is the same. An unknown or
        // null code finds no constant and gives false.
        return ClassroomTypeEnum.values().firstOrNull { it.name == type }?.isKeyFrame() == true
    }

    /**
     * 是否是家人同练课程
     */
    fun isFamily(): Boolean {
        return FAMILY_COURSE.type == availableClassroom.classroomCode
    }

    /**
     * 是否是健康测评
     */
    fun isHealthMeasure(): Boolean {
        return HEALTH_MEASURE.type == availableClassroom.classroomCode
    }

    /**
     * 是否是接力训练
     */
    fun isMovement(): Boolean {
        return TRAINING_MOVEMENT.type == availableClassroom.classroomCode
    }

    /**
     * 是否是组合动作课堂
     */
    fun isCombination(): Boolean {
        return COMBINATION_MOVEMENT.type == availableClassroom.classroomCode
    }

    /**
     * 是否是双人舞课堂
     */
    fun isCoupleDance(): Boolean {
        return availableClassroom.classroomCode == DOUBLE_DANCE.type
    }

    /**
     * 是否是 AI 力量课堂
     */
    fun isStrength(): Boolean {
        return availableClassroom.classroomCode == AI_STRENGTH.type
    }

    /**
     * 是否是力量 PACE 课堂
     */
    fun isStrengthPace(): Boolean {
        return STRENGTH_PACE.type == availableClassroom.classroomCode
    }

    /**
     * 是否带 TOPN 的时间轴
     */
    fun isTopNTimeLine(): Boolean {
        return availableClassroom.classroomCode == TOPN_TIMELINE.type
    }

    /**
     * 是否是私教跟练课程
     */
    fun isBoxing(): Boolean {
        return false
    }

    /**
     * 是否是异步 PK
     */
    fun isAsyncPK(): Boolean {
        return availableClassroom.classroomCode == FOLLOWER_ASYNC_PK.type
    }

    /**
     * 是否是太极课
     */
    fun isTAIJI(): Boolean {
        return availableClassroom.classroomCode == TAIJI.type
    }

    fun isBarre(): Boolean {
        return availableClassroom.classroomCode == ClassroomTypeEnum.BARRE.type
    }
}
