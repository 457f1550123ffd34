/*
 * Asks the training view model to stop, passing the source string and true, and relays the outcome
 * to a ReportItemStopListener. The map returned on success is discarded and the listener receives
 * true. Errors pass their code and message through unchanged.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.training2.BaseTrainingViewModel
import unnamed.DataResultCallback

class ReportItemStopTask(
    private val trainingViewModel: BaseTrainingViewModel,
    private val from: String,
    private val listener: ReportItemStopListener,
) {
    operator fun invoke() {
        trainingViewModel.stopTrain(
            from,
            true,
            object : DataResultCallback<Map<String?, Any?>?> {
                override fun onError(errCode: String?, errMsg: String?) {
                    listener.onError(errCode, errMsg)
                }

                override fun onSuccess(model: Map<String?, Any?>?) {
                    listener.onSuccess(true)
                }
            }
        )
    }
}
