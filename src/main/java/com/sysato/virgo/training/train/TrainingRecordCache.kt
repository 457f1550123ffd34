/*
 * Stores training results that still need uploading as JSON files in a cache directory, and
 * uploads them one at a time with retries. addTrainRecord writes a Record file, adds its path to
 * the in-memory pending set and schedules a pass 10 s later. start loads every entry already in
 * the directory and runs a pass. Each pass picks a random pending path and uploads it on a
 * background task, then posts back to the main-looper handler to drop the file and schedule the
 * next pass. The reporting flag and a queued message 1000 stop a second pass from starting while
 * one is running or scheduled.
 */
package com.sysato.virgo.training.train

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.sysato.virgo.training.model.stats.TrainingStats
import com.google.gson.reflect.TypeToken
import java.io.File
import unnamed.ApiObserver
import unnamed.AppContext
import unnamed.AsyncTaskUtils
import unnamed.FileUtils
import unnamed.JsonUtils
import unnamed.LogUtil
import unnamed.MetricReporter
import unnamed.NetworkErrorChecker
import unnamed.DataResultCallback
import unnamed.UserInfoRepository
import unnamed.VirgoRepository
import unnamed.WifiConnectionManager

object TrainingRecordCache {
    /**
     * Set by start so the directory is loaded only on its first call.
     */
    private var started = false
    /**
     * True from the moment a path is picked until its result is posted back to the handler.
     */
    private var reporting = false
    /**
     * Every message runs reportIfNeeded on the main looper; what-code 1000 is the only one used,
     * so hasMessages(1000) means a pass is already queued.
     */
    private val reportHandler: Handler
    /**
     * Files here outlive the process and are picked up again by start on the next launch.
     */
    private val cacheDir: File = File(AppContext.getContext().cacheDir, "train/records")
    /**
     * Absolute paths of record files still waiting for upload.
     */
    private val pendingPaths = mutableSetOf<String>()

    init {
        reportHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                reportIfNeeded()
            }
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        // Checked again after mkdirs so that a failed creation is logged.
        if (!cacheDir.exists()) {
            LogUtil.logError("TrainingRecordStore", "can not create dir: $cacheDir")
        }
    }

    /**
     * For uid "u1" and recordId "r9" the default name is train_u1_r9, and with score-detail type
     * it is train_score_detail_u1_r9, so the same trio always maps to one file.
     */
    private fun createFileName(type: String, uid: String?, recordId: String?): String {
        var fileName = "train_${uid}_${recordId}"
        if (type == "api_score_detail_cache") {
            fileName = "train_score_detail_${uid}_${recordId}"
        }
        return fileName
    }

    /**
     * Adds every directory entry, including non-files, which report rejects with
     * ERROR_ILLEGAL_FILE.
     */
    private fun loadUnReportedRecords() {
        pendingPaths.clear()
        cacheDir.listFiles()?.forEach { pendingPaths.add(it.absolutePath) }
    }

    /**
     * A null path is ignored; the log shows whether the delete succeeded.
     */
    fun removeRecord(path: String?) {
        if (path != null) {
            pendingPaths.remove(path)
            LogUtil.logInfo("TrainingRecordStore", "remove-record:${File(path).delete()} path:$path")
        }
    }

    /**
     * Checks the file in order (exists, is a file, parses, has non-empty content), and each
     * failure reaches the listener before any network call is made.
     */
    private fun report(filePath: String, listener: DataResultCallback<Record>) {
        LogUtil.logInfo("TrainingRecordStore", "[report] size: ${pendingPaths.size}, current: $filePath")

        // 文件不存在
        val file = File(filePath)
        if (!file.exists()) {
            LogUtil.logError("TrainingRecordStore", "[report] file is not exist,path: $filePath")
            listener.onError("ERROR_FILE_NOT_EXIST", "")
            return
        }
        // 非法文件
        if (!file.isFile) {
            LogUtil.logError("TrainingRecordStore", "[report] file is illegal,path: $filePath")
            listener.onError("ERROR_ILLEGAL_FILE", "")
            return
        }
        // json 解析失败
        val record = JsonUtils.fromJson<Record>(FileUtils.readString(file), Record::class.java)
        if (record == null) {
            LogUtil.logError("TrainingRecordStore", "[report] current: $filePath, record is null")
            listener.onError("ERROR_INVALID_RECORD", "")
            return
        }
        // 内容为空
        val map = JSON.parseObject<MutableMap<String, Any>>(record.content,
                object : TypeToken<MutableMap<String, Any>>() {}.type)
        if (map == null || map.isEmpty()) {
            LogUtil.logError("TrainingRecordStore", "[report] current: $filePath, map is null")
            listener.onError("ERROR_EMPTY_CONTENT", "")
            return
        }

        // Adds logging with the record's uid, recordId and contentType before the result reaches
        // listener.
        val loggingListener = LoggingReportListener(record, listener)
        // 上报
        val type = record.apiType
        // An empty apiType or api_record_cache goes to reportStopTrain; api_score_detail_cache
        // goes to reportAICourseScoreDetail.
        if (!TextUtils.isEmpty(type) && type != "api_record_cache") {
            if (type == "api_score_detail_cache") {
                VirgoRepository.getInstance().reportAICourseScoreDetail(map, RecordCallback(record,loggingListener))
            }
        } else {
            // The stop-train upload gets an extra reportRetryNum field set to 1.
            map["reportRetryNum"] = 1
            VirgoRepository.getInstance().reportStopTrain(map, RecordCallback(record,loggingListener))
        }
    }

    /**
     * Guards run in order: busy, already queued, nothing pending, offline, logged out. The last
     * two reschedule in 10 s and keep the record.
     */
    private fun reportIfNeeded() {
        if (reporting) {
            LogUtil.logInfo("TrainingRecordStore", "[startReport] has job, ignore")
            return
        }

        if (reportHandler.hasMessages(1000)) {
            LogUtil.logInfo("TrainingRecordStore", "[startReport] has job, ignore")
            return
        }

        if (pendingPaths.isEmpty()) {
            LogUtil.logInfo("TrainingRecordStore", "[startReport] no records")
            return
        }

        if (!WifiConnectionManager.getInstance().isReachable()) {
            LogUtil.logInfo("TrainingRecordStore", "[startReport] network not reachable, pending")
            reportHandler.sendEmptyMessageDelayed(1000, 10 * 1000)
            return
        }

        if (!UserInfoRepository.getInstance().hasLogin()) {
            LogUtil.logInfo("TrainingRecordStore", "[startReport] not login, pending")
            reportHandler.sendEmptyMessageDelayed(1000, 10 * 1000)
            return
        }

        // A random pick, so records are not uploaded in the order they were added.
        val path = pendingPaths.randomOrNull() ?: return
        reporting = true
        MetricReporter.newTrackEvent("record_cache")
                .put("action", "report_start")
                .report()
        LogUtil.logInfo("TrainingRecordStore", "[startReport] start report $path")
        // The upload runs off the main thread, and both results are posted back to reportHandler
        // so that pendingPaths and reporting change on the main looper.
        AsyncTaskUtils.executeRunnableAsync {
            report(path, object : DataResultCallback<Record> {
                override fun onSuccess(record: Record?) {
                    MetricReporter.newTrackEvent("record_cache")
                            .put("action", "report_success")
                            .put("from", record?.from)
                            .report()
                    // After success the next pass waits 10 s, so draining 3 records takes at least
                    // about 30 s plus upload time.
                    reportHandler.post {
                        removeRecord(path)
                        reporting = false
                        reportHandler.sendEmptyMessageDelayed(1000, 10 * 1000)
                    }
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    MetricReporter.newTrackEvent("record_cache")
                            .put("action", "report_error")
                            .put("error_code", errorCode)
                            .put("error", errorMsg)
                            .report()
                    reportHandler.post {
                        // Network errors keep the file for a later pass; any other error code,
                        // including a bad file or bad content, deletes it for good.
                        if (!NetworkErrorChecker.isNetworkError(errorCode)) {
                            removeRecord(path)
                        }
                        reporting = false
                        reportHandler.sendEmptyMessageDelayed(1000, 10 * 1000)
                    }
                }
            })
        }
    }

    /**
     * Takes the user, course fields and the dataToReport map from trainingStats; from is stored as
     * Record.from.
     */
    fun addTrainRecord(trainingStats: TrainingStats, apiType: String, from: String): String? {
        val uid = trainingStats.userId
        val recordId = trainingStats.courseInfo.recordId
        val contentType = trainingStats.courseInfo.contentType
        val course_type = trainingStats.courseInfo.type
        val content = trainingStats.dataToReport
        val measure = trainingStats.courseInfo.evaluation

        return addTrainRecord(uid, recordId, contentType, course_type, content, from, measure, apiType)
    }

    /**
     * Synchronized together with started, so concurrent callers load and start only once.
     */
    @Synchronized
    fun start() {
        if (started) {
            return
        }

        started = true

        loadUnReportedRecords()
        reportIfNeeded()
    }


    /**
     * Each outcome reports one add_train event, with an error_code on every path that does not
     * write a new file.
     */
    fun addTrainRecord(uid: String?, recordId: String?, contentType: String?,
                       type: String?, map: Map<String, Any>, error: String, measure: Boolean = false,
                       apiType: String): String? {
        LogUtil.logInfo("TrainingRecordStore", "[addTrainRecord] uid: $uid, recordId: $recordId, contentType: $contentType, type: $type, measure: $measure")

        val event = MetricReporter.newTrackEvent("record_cache")
                .put("action", "add_train")
                .put("from", error)
                .put("report", apiType)

        if (TextUtils.isEmpty(uid)) {
            event.put("error_code", "no_uid").report()
            LogUtil.logError("TrainingRecordStore", "[addTrainRecord] uid is null")
            return null
        }

        if (TextUtils.isEmpty(recordId)) {
            event.put("error_code", "no_recordId").report()
            LogUtil.logError("TrainingRecordStore", "[addTrainRecord] recordId is null")
            return null
        }

        try {
            val fileName = createFileName(apiType, uid, recordId)
            val file = File(cacheDir, fileName)
            // An existing file is not overwritten; its path is returned as if it had been added.
            if (file.exists()) {
                event.put("error_code", "exists").report()
                LogUtil.logError("TrainingRecordStore", "[addTrainRecord] error, record exist: $file")
                return file.absolutePath
            }

            // The map is stored as a JSON string inside the record, which is then serialized again
            // for the file.
            val record = Record(uid, recordId, contentType, type, measure, JsonUtils.toJson2(map), error, apiType)

            FileUtils.stringToFile(JsonUtils.toJson2(record), file.absolutePath)

            event.report()

            pendingPaths += file.absolutePath

            // Scheduled only when nothing is queued, so repeated adds do not keep pushing the next
            // pass back.
            if (!reportHandler.hasMessages(1000)) {
                reportHandler.sendEmptyMessageDelayed(1000, 10 * 1000)
            }

            return file.absolutePath
        } catch (e: Exception) {
            event.put("error_code", "exception")
                    .put("error", e.localizedMessage)
                    .report()
            LogUtil.logThrowable("TrainingRecordStore", "[addTrainRecord] exception", e)
        }
        // Reached only after an exception; a missing uid or recordId returned null earlier.
        return null
    }

    /**
     * Keep preserves the class and its field names under code shrinking, which the field-based
     * JSON mapping relies on.
     */
    @Keep
    private class Record(
            var uid: String?,
            var recordId: String?,
            var contentType: String?,
            var type: String?,
            var measure: Boolean,
            var content: String?,
            var from: String?,
            var apiType: String?,
    )

    /**
     * Adapts an ApiObserver to DataResultCallback and hands back the stored Record on success, not
     * the API result.
     */
    private class RecordCallback<T>(val record: Record, val listener: DataResultCallback<Record>) : ApiObserver<T>() {

        override fun onError(s: String?, s1: String?) {
            super.onError(s, s1)
            listener.onError(s, s1)
        }

        override fun onSuccess(result: T?) {
            super.onSuccess(result)
            listener.onSuccess(record)
        }
    }

    /**
     * Logs the outcome with the record's identifiers, then forwards it unchanged.
     */
    private class LoggingReportListener(private val record: Record,
                                        private val callback: DataResultCallback<Record>) : DataResultCallback<Record> {
        override fun onError(errorCode: String?, errorMsg: String?) {
            LogUtil.logError("TrainingRecordStore",
                    "[report] reportFail: errorCode: $errorCode, errorMsg: $errorMsg\n" +
                            "uid: ${record.uid}, recordId: ${record.recordId}, contentType: ${record.contentType}")
            callback.onError(errorCode, errorMsg)
        }

        override fun onSuccess(record: Record?) {
            LogUtil.logInfo("TrainingRecordStore",
                    "[report] reportSuccess: uid: ${this.record.uid}, recordId: ${this.record.recordId}, contentType: ${this.record.contentType}")
            callback.onSuccess(record)
        }
    }
}
