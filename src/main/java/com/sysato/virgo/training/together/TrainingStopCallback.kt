/*
 * Adapts a training stop response callback to ReportItemStopListener: errors pass through
 * unchanged, and any success, even with a null response, is reported as true.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.training2.model.TrainingStopResponse
import unnamed.DataResultCallback

class TrainingStopCallback(private val listener: ReportItemStopListener) :
    DataResultCallback<TrainingStopResponse?> {

    override fun onError(errCode: String?, errMsg: String?) {
        listener.onError(errCode, errMsg)
    }

    override fun onSuccess(model: TrainingStopResponse?) {
        listener.onSuccess(true)
    }
}
