package com.sysato.virgo.live

import unnamed.ResultCallback6

internal class StopTrainCallback(
    private val wh: ResultCallback6<Map<String, Any?>>?,
    private val model: LiveTrainingViewModel
) : ResultCallback6<Void> {

    override fun onError(errorCode: String, errorMsg: String) {
        wh?.onError(errorCode, errorMsg)
    }

    override fun onSuccess(v: Void?) {
        // On success the caller receives the final sync data rather than a void result.
        wh?.onSuccess(model.generateSyncData())
    }

}
