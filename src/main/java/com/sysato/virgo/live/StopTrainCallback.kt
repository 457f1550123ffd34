/*
 * Adapts reportStop's Void callback to the caller's callback: success forwards the model's
 * generateSyncData() result, errors pass through, and a null wh ignores both.
 */
package com.sysato.virgo.live

import unnamed.DataResultCallback

internal class StopTrainCallback(
    private val wh: DataResultCallback<Map<String, Any?>>?,
    private val model: LiveTrainingViewModel
) : DataResultCallback<Void> {

    override fun onError(errorCode: String, errorMsg: String) {
        wh?.onError(errorCode, errorMsg)
    }

    override fun onSuccess(v: Void?) {
        wh?.onSuccess(model.generateSyncData())
    }

}
