/*
 * Sends the final stop report on a background thread, but first waits for pending section or
 * sub-section reports to finish. It polls the reporter's shared counter every 500 ms for up to 2
 * seconds. It then sends the stats' data whatever the count is, and forwards the result to the
 * given callback.
 */
package com.sysato.virgo.training.reporter

import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training2.model.TrainingStopResponse
import unnamed.AppLog
import unnamed.DataResultCallback
import unnamed.VirgoRepository

internal class StopReportRunnable(val reporter: TrainingReporter,
                                  val stats: TrainingStats,
                                  val callback: DataResultCallback<TrainingStopResponse>) : Runnable {
    override fun run() {

        var waitTime: Long = 0
        // With 500 ms steps the loop sleeps at most four times: waitTime goes 0, 500, 1000, 1500,
        // and reaching 2000 ends the wait even if tasks remain.
        while (waitTime < 2 * 1000 && reporter.mPendingSectionOrSubSectionReportTaskCount.get() > 0) {
            AppLog.i("DataReporter", "wait pendingReportTask count: %s", reporter.mPendingSectionOrSubSectionReportTaskCount.get())
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            waitTime += 500
        }
        // This only logs; the stop report below is still sent even if some sections were not
        // reported.
        if (reporter.mPendingSectionOrSubSectionReportTaskCount.get() > 0) {
            AppLog.e("DataReporter", "can not wait anymore, pendingReportTask count: %s", reporter.mPendingSectionOrSubSectionReportTaskCount.get())
        }
        VirgoRepository.getInstance().reportStopTrain(stats.dataToReport, ForwardStopCallback(callback))
    }

}
