/*
 * Handles the stop side of TrainingReporterBase. For a normal training, innerReportStartStop first
 * sends the health-measure result if the course has one. Then innerReportTrainingStop suspends,
 * marks the record as handled for the unexpected-exit SLI, reports a start event, and passes a
 * ReportCallback to report. That callback runs StopReportRunnable asynchronously, which waits for
 * pending section reports and sends the stop request. StopTrainingCallback turns the result into a
 * return value or a thrown BusinessException. A challenge stop skips the waiting and the metrics.
 */
package com.sysato.virgo.training.reporter

import android.os.SystemClock
import android.text.TextUtils
import com.sysato.extension.callOrThrow
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.sli.TrainingExitUnExpectedSLI
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AsyncTaskUtils
import unnamed.MetricReporter
import unnamed.VirgoRepository
import unnamed.TrainingReporterBase
import unnamed.UserSession
import unnamed.JsonBuilder
import unnamed.JsonRequestBody

class TrainingReporter : TrainingReporterBase() {
    @Throws(BusinessException::class)
    private suspend fun innerReportTrainingStop(s: TrainingStats): TrainingStopResponse =
        suspendCancellableCoroutine<TrainingStopResponse> { cont ->
            mRecordId?.let { TrainingExitUnExpectedSLI.onHandled(it) }
            val start = SystemClock.elapsedRealtime()
            val monitorEvent = MetricReporter.newMonitorEvent("training_report")
                .put("user_agent", UserSession.getInstance().userInfo.userAgent)
                .put("content_type", mCourseInfo.contentType)
                .put("record_id", mRecordId)
                .put("record_effectiveness", s.effectiveness)

            monitorEvent.put("action", "start").report()
            val callback = StopTrainingCallback(monitorEvent, start, cont)
            // Without a record id no stop request is sent. The error path logs the failure event
            // and resumes with a BusinessException whose code is empty, so the caller throws at
            // once.
            if (TextUtils.isEmpty(mRecordId)) {
                callback.onError("", "还未生成训练记录")
                return@suspendCancellableCoroutine
            }
            report(object : TrainingReporterBase.ReportCallback() {
                override fun report(recordId: String) {
                    // Running this asynchronously keeps the runnable's sleeps of up to 2 seconds
                    // off the calling thread.
                    AsyncTaskUtils.executeRunnableAsync(StopReportRunnable(this@TrainingReporter, s, callback))
                }
            })

        }

    override fun hasReported(): Boolean {
        // Reporting counts as done only when no section or sub-section report is pending.
        return mPendingSectionOrSubSectionReportTaskCount.get() <= 0
    }

    /**
     * Sends the given map as it is, with no wait for pending reports and no monitor event.
     */
    override suspend fun innerReportChallengeStop(s: Map<String, *>): TrainingStopResponse = suspendCancellableCoroutine<TrainingStopResponse> {
        VirgoRepository.getInstance().reportStopTrain(s, ResumeStopCallback(it));
    }

    @Throws(BusinessException::class)
    override suspend fun innerReportStartStop(s: TrainingStats): TrainingStopResponse {
        // If this throws, the stop report below is never sent.
        reportHealthMeasure(s)
        return innerReportTrainingStop(s)
    }

    override suspend fun internalReportSubSection(s: Map<String, *>) {
        // Never resumed: the call stays suspended until it is cancelled.
        suspendCancellableCoroutine<Unit> { cont ->
        }
    }

    @Throws(BusinessException::class)
    suspend fun reportHealthMeasure(trainingStats: TrainingStats) {
        // Only health-measure courses send this request; any other course returns without a
        // network call.
        if (trainingStats.courseInfo.isHealthMeasure) {
            val request = JsonBuilder()
                .put("measureId", trainingStats.courseInfo.measureId)
                .put("accountId", UserSession.getInstance().latestUserId)
                .put("trainingRecordId", trainingStats.courseInfo.recordId)
                .put("flexibilityExerciseAngles", trainingStats.healthMeasureReq.flexibilityExerciseAngles)
                .put("cardioExerciseRepeats", trainingStats.healthMeasureReq.cardioExerciseRepeats)
                .put("coordinationExerciseScore", trainingStats.healthMeasureReq.coordinationExerciseScore)
                .put("effectiveness", trainingStats.effectiveness)
                .build()
            VirgoApplication.getVirgoApiService().measureComplete(JsonRequestBody.create(request)).callOrThrow()
        }
    }
}
