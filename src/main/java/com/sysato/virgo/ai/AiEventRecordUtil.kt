/*
 * Tracks which kinds of data writing are active and logs AI-related events. The shared
 * dataWriteTypes list holds at most one entry per DataWriteType because every add uses
 * addIfAbsent. Start methods register a type and warn when it is already present. stopDataWrite
 * removes a type and reports whether other types are still writing. The two create helpers wrap a
 * serialized message in an AiDataPacket tagged with a model id.
 */
package com.sysato.virgo.ai

import com.sysato.emptyailibrary.algorithm.proto.App
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AiDataPacket
import unnamed.AppLog
import unnamed.BoxingDetailInfo
import unnamed.BuriedPointMessage
import unnamed.CharsetConstants
import unnamed.CourseInfoMessage
import unnamed.AiDataRecordInfo
import unnamed.DataFileName
import unnamed.DeviceTextPair
import unnamed.GroupInfoSet
import unnamed.UserSession

object AiEventRecordUtil {

    private const val TAG = "AiEventRecordUtil"
    /**
     * CopyOnWriteArrayList makes addIfAbsent and remove atomic when called from several threads.
     * Each entry marks one active writer type.
     */
    private val dataWriteTypes = CopyOnWriteArrayList<DataWriteType>()
    private fun createCourseData(name: String, id: String): AiDataPacket {
        val courseData = CourseInfoMessage.newBuilder().also {
            it.name = name
            // toLong throws NumberFormatException when the id is not a decimal number.
            it.id = id.toLong()
        }.build()
        val data = courseData.toByteArray(CharsetConstants.DEFAULT)
        return AiDataPacket().also {
            it.modelId = App.ModelId.COURSE_INFO_COURSE.number.toShort()
            // The length is taken from the same byte array that is assigned as the payload, so the
            // two always agree.
            it.length = data.size
            it.data = data
        }
    }
    private fun createStartData(): AiDataPacket {
        val buriedPointData = BuriedPointMessage.newBuilder().also {
            it.type = App.BuriedPointType.SCENE_START
        }.build()
        val data = buriedPointData.toByteArray(CharsetConstants.DEFAULT)
        return AiDataPacket().also {
            it.modelId = App.ModelId.BURIED_POINT.number.toShort()
            it.length = data.size
            it.data = data
        }
    }

    @JvmStatic
    fun recordBoxingDetail(sectionInfo: BoxingDetailInfo) {
        AppLog.debug3(TAG, "[recordBoxingDetail]")
    }

    @JvmStatic
    fun recordBuriedEvent(type: App.BuriedPointType) {
        AppLog.debug2(TAG, "[recordBuriedEvent] type: %s", type)
    }

    @JvmStatic
    fun recordMultiMovSectionInfoStart(sectionInfo: GroupInfoSet) {
        AppLog.debug3(TAG, "[recordMultiMovSectionInfoStart]")
    }

    @JvmStatic
    fun recordSectionStart(sectionInfo: DeviceTextPair) {
        AppLog.debug2(TAG, "[onSectionStart] section: %s, subSection: %s", sectionInfo.label, sectionInfo.hint)
    }

    fun recordActionDetectResult(actionId: Int, actionName: String) {
        AppLog.debug2(TAG, "[recordActionDetectResult] actionId: %s，actionName： %s", actionId, actionName)
    }

    fun recordAppraiseResult(appraiseResult: Int) {
        AppLog.debug3(TAG, "[recordAppraiseResult] result: $appraiseResult")
    }

    fun recordHandsUpResult(handsUp: Boolean) {
        AppLog.debug3(TAG, "[recordHandsUpResult] up: $handsUp")
    }

    @JvmStatic
    fun stopDataWrite(dataType: DataWriteType) {
        // remove returns false for an unregistered type. For example, with only COURSE active,
        // stopping SPEECH logs "not writing". With COURSE and SPEECH active, stopping SPEECH
        // removes it but logs "other writing" because COURSE remains.
        if (dataWriteTypes.remove(dataType)) {
            if (dataWriteTypes.isEmpty()) {
                AppLog.debug2(TAG, "[stopDataWrite] by dataType: %s", dataType)
            } else {
                AppLog.warn(TAG, "[stopDataWrite] ignore $dataType, other writing")
            }
        } else {
            AppLog.warn(TAG, "[stopDataWrite] ignore $dataType, not writing")
        }
    }

    fun startDataWrite(dataFileName: DataFileName) {
        // Registers OTHER. A second call before stopDataWrite(OTHER) only logs a warning.
        if (!dataWriteTypes.addIfAbsent(DataWriteType.OTHER)) {
            AppLog.warn(TAG, "[startDataWrite] ignore, writing")
        }
    }

    @JvmStatic
    fun startDataWrite(courseRecord: AiDataRecordInfo) {
        // COURSE is tracked apart from SPEECH and OTHER, so a course write can start while those
        // are active. Only a second COURSE start is rejected.
        if (dataWriteTypes.addIfAbsent(DataWriteType.COURSE)) {
            AppLog.debug2(TAG, "[startDataWrite] course, name: %s", courseRecord.courseName)
        } else {
            AppLog.warn(TAG, "[startDataWrite] ignore, ${courseRecord.courseName} writing")
        }
    }

    fun startDataWrite(scene: String) {
        // The user check runs before OTHER is added, so with no signed-in user OTHER is not
        // registered and the warning is logged.
        if (!UserSession.getInstance().latestUserId.isNullOrEmpty() && dataWriteTypes.addIfAbsent(DataWriteType.OTHER)) {
            // The warning below has the same text whether the user check failed or OTHER was
            // already registered.
            AppLog.debug3(TAG, "[startDataWrite] scene: $scene")
        } else {
            AppLog.warn(TAG, "[startDataWrite] ignore, writing")
        }
    }

    fun recordOutsideClassSpeechStart(from: String) {
        // Pairs with recordOutsideClassSpeechStop, which removes SPEECH through stopDataWrite.
        if (!dataWriteTypes.addIfAbsent(DataWriteType.SPEECH)) {
            AppLog.warn(TAG, "recordOutsideClassSpeechStart ignore, writing")
        }
    }

    fun recordOutsideClassSpeechStop(from: String) {
        AppLog.debug2(TAG, "[recordOutsideClassSpeechStop] from: %s", from)
        stopDataWrite(DataWriteType.SPEECH)
    }

    /**
     * Each constant can appear at most once in dataWriteTypes.
     */
    enum class DataWriteType {
        SPEECH,
        COURSE,
        OTHER
    }
}
