/*
 * Deletes every file whose path appears as a value in the input Data; keys are ignored. Each
 * deletion runs inside runCatching, so a failing path is skipped silently and the work always
 * reports success.
 */
package com.sysato.offline_log.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File
import unnamed.AppLog
import unnamed.deleteFile

internal class CleanupWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        AppLog.debug3("CleanupWorker", "CleanupWorker#doWork() called")
        val dataMap = inputData.keyValueMap

        dataMap.forEach {
            runCatching {
                File(it.value.toString()).deleteFile()
            }
        }

        return Result.success()
    }
}
