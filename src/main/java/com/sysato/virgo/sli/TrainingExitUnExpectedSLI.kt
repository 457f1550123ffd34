package com.sysato.virgo.sli

import com.sysato.utils.param.MetricParams
import com.sysato.virgo.entity.CourseInfo
import com.tencent.mmkv.MMKV
import java.io.Serializable
import unnamed.AppReportLogger
import unnamed.SysatoLog
import unnamed.JsonUtils

/**
 * 训练异常退出兜底SLI
 *
 */
object TrainingExitUnExpectedSLI {

    private fun getCommonData(record: Record): Map<String, String?> {
        return mapOf(
            "id" to record.id,
            "name" to record.name,
            "type" to record.type,
            "start" to record.start?.toString()
        )
    }

    private fun getUnHandledRecord(): Record? {
        return JsonUtils.fromJson2(mmkv().decodeString("un_handled_training_record", null), Record::class.java)
    }

    private fun setUnHandledRecord(record: Record?) {
        mmkv().encode("un_handled_training_record", if (record == null) "" else JsonUtils.toJson2(record))
    }

    private fun reportAsSuccess(record: Record) {
        SysatoLog.d("TrainingExitUnExpectedSLI", "[reportAsSuccess] record: %s", record)
        AppReportLogger.metric(
            "training_handled",
            MetricParams().setSliCountParams(
                "training_handled/success", true
            )
                .putDataProperties(getCommonData(record))
        )
        setUnHandledRecord(null)
    }

    private fun reportAsException(record: Record, from: String) {
        SysatoLog.d("TrainingExitUnExpectedSLI", "[reportAsException] from: %s, record: %s", from, record)
        AppReportLogger.metric(
            "training_handled",
            MetricParams().setSliCountParams(
                "training_handled/success", false
            ).putDataProperties(getCommonData(record))
                .putDataProperty("from", from)
        )
        setUnHandledRecord(null)
    }


    fun onNewTrain(courseInfo: CourseInfo, source: String?) {
        // 新开始训练，清理上一条数据
        val lastRecord = getUnHandledRecord()

        if (lastRecord != null && (lastRecord.id == source)) {
            // 无新开始训练
            return
        }
        val record = Record().apply {
            this.id = source
            this.name = courseInfo.name
            this.type = courseInfo.contentType
            this.start = System.currentTimeMillis()
        }
        SysatoLog.d("TrainingExitUnExpectedSLI", "[onNewTrain] record: %s", record)
        // 清理上一条数据
        if (lastRecord != null && lastRecord.id != source) {
            reportAsException(lastRecord, "newTrain")
        }

        if (source.isNullOrEmpty()) {
            // 其中source为训练标记如果为空不处理
            return
        }
        setUnHandledRecord(record)
    }

    fun reportUnHandled(from: String) {
        val lastRecord = getUnHandledRecord()
        if (lastRecord != null) {
            reportAsException(lastRecord, from)
        }
    }

    /**
     * 清理数据
     *
     */
    fun clearUnHandled() {
        setUnHandledRecord(null)
    }

    /**
     * 已处理
     *
     * @param recordId 如果记录和上次未处理训练id一致认为正常
     */
    fun onHandled(recordId: String) {
        val lastRecord = getUnHandledRecord()
        if (lastRecord != null) {
            if (recordId == lastRecord.id) {
                reportAsSuccess(lastRecord)
            }
        }
    }

    private fun mmkv(): MMKV {
        return MMKV.mmkvWithID("training_record")!!
    }

    class Record: Serializable {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        /**
         * 开始时间
         */
        var start: Long? = null

        override fun toString(): String {
            return "Record(id=$id, name=$name, type=$type, start=$start)"
        }

    }

}
