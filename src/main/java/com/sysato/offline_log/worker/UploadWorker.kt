/*
 * Uploads each name-to-path entry of its input through OSSWrapper and retries until all succeed.
 * Progress lives in the companion's pendingFiles map, which every instance in the process shares,
 * so a retry re-sends only files that failed earlier. After the attempt limit, or after an
 * unexpected exception, it clears the map and still returns success with the original input.
 */
package com.sysato.offline_log.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.ConcurrentHashMap
import unnamed.AppLog
import unnamed.OSSWrapper
import unnamed.OfflineLogger

class UploadWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private val logTag = "UploadWorker"

    companion object {
        /**
         * The map is static so it survives between attempts; values are kept as Any and turned
         * into paths with toString.
         */
        private val pendingFiles = ConcurrentHashMap<String, Any>()
    }

    init {
        // 仅第一次运行或记录已丢失（如进程重启）时重置待上传的文件记录以更新上传内容
        if (workerParams.runAttemptCount == 0 || pendingFiles.isEmpty()) {
            pendingFiles.clear()
            pendingFiles.putAll(workerParams.inputData.keyValueMap)
        }
    }

    override fun doWork(): Result {
        AppLog.debug3(logTag, "doWork() called")

        OfflineLogger.log(logTag, "runAttemptCount: $runAttemptCount")
        val maxAttemptCount = 5

        try {
            // runAttemptCount starts at zero, so attempts 0 to 5 upload and attempt 6 gives up.
            if (pendingFiles.isEmpty() || runAttemptCount > maxAttemptCount) {
                if (pendingFiles.isEmpty()) {
                    OfflineLogger.log(logTag, "no files to upload")
                }
                if (runAttemptCount > maxAttemptCount) {
                    OfflineLogger.logE(logTag, "failure, over maximum number of retries($maxAttemptCount), failed file info: $pendingFiles")
                }
            } else {
                val succeedList = mutableListOf<String>()
                val failedList = mutableListOf<String>()
                pendingFiles.forEach {
                    val dstFileName = it.key
                    val dstFilePath = it.value
                    try {
                        // throw exception when failed
                        OSSWrapper.getInstance().uploadFile(dstFileName, dstFilePath.toString())

                        succeedList.add(dstFileName)
                        OfflineLogger.log(logTag, "success, dstFileName: $dstFileName, dstFilePath: $dstFilePath")
                    } catch (e: Exception) {
                        failedList.add(dstFileName)
                        OfflineLogger.logE(logTag, "failure, dstFileName: $dstFileName, dstFilePath: $dstFilePath, message: ${e.message}")
                    }
                }

                if (failedList.isNotEmpty()) {
                    OfflineLogger.logE(logTag, "try retry, failed fileNames: $failedList")

                    // Succeeded entries are removed only on the retry path, so the next attempt
                    // sees just the failures.
                    succeedList.forEach {
                        pendingFiles.remove(it)
                    }

                    return Result.retry()
                }

                OfflineLogger.log(logTag, "all files upload success, fileNames: ${inputData.keyValueMap.keys}")
            }
        } catch (e: Exception) {
            OfflineLogger.log(logTag, "unknown exception: ${e.message}")
        }

        pendingFiles.clear()

        return Result.success(inputData)
    }
}
