/*
 * Passes a stop-training result from the ApiObserver base on to the wrapped DataResultCallback
 * with the same arguments, after the base class has handled each event.
 */
package com.sysato.virgo.training.reporter

import com.sysato.virgo.training2.model.TrainingStopResponse
import unnamed.ApiObserver
import unnamed.DataResultCallback

internal class ForwardStopCallback(val callback: DataResultCallback<TrainingStopResponse>) : ApiObserver<TrainingStopResponse>() {
    override fun onSuccess(t: TrainingStopResponse?) {
        super.onSuccess(t)
        callback.onSuccess(t)
    }

    override fun onError(s: String?, s1: String?) {
        super.onError(s, s1)
        callback.onError(s,s1)
    }
}
