/*
 * Finishes a suspended stop-training request. Each outcome first reports the monitor event with
 * its action and the cost, measured on the elapsedRealtime clock from startTime. An error also
 * adds the code, the message and whether Wi-Fi is connected. The callback then resumes the
 * continuation with the response, or with a BusinessException on error.
 */
package com.sysato.virgo.training.reporter

import android.os.SystemClock
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import unnamed.MetricReporter
import unnamed.DataResultCallback
import unnamed.WifiConnectionManager

/**
 * 仅用于结束训练的回调 用于处理 结束时的网络请求结果
 */
internal class StopTrainingCallback(val monitorEvent: MetricReporter,
                                    val startTime: Long,
                                    val continuation: CancellableContinuation<TrainingStopResponse>) :

        DataResultCallback<TrainingStopResponse> {
    override fun onError(errorCode: String, errorMsg: String) {
        val end = SystemClock.elapsedRealtime()
        monitorEvent.put("action", "error").put("error_code", errorCode)
                .put("error", errorMsg).put("network_status", WifiConnectionManager.getInstance().isConnected.toString())
                .put("cost", "" + (end - startTime))
                .report()
        // A continuation that was already cancelled or resumed is not active, so a late callback
        // only reports the metric and does not resume it again.
        if (continuation.isActive) {
            continuation.resumeWithException(BusinessException(errorCode, errorMsg))
        }
    }

    override fun onSuccess(baseBusinessData: TrainingStopResponse?) {
        val end = SystemClock.elapsedRealtime()
        monitorEvent.put("action", "success").put("cost", "" + (end - startTime))
                .report()
        if (continuation.isActive) {
            // A null response becomes an empty TrainingStopResponse, so the caller never receives
            // null.
            continuation.resume(baseBusinessData?:TrainingStopResponse())
        }
    }

}
