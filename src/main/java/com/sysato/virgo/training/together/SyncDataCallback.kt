/*
 * Wraps an optional callback so the loading overlay is dismissed on either outcome before
 * forwarding. On success the incoming map is ignored and the callback gets generateSyncData()
 * instead. With a null callback only the dismissal happens.
 */
package com.sysato.virgo.training.together

import unnamed.DataResultCallback
import unnamed.LoadingOverlay

class SyncDataCallback(
    private val callback: DataResultCallback<Map<String?, Any?>?>?,
    private val viewModel: TogetherTrainingViewModel,
) : DataResultCallback<Map<String?, Any?>?> {
    override fun onError(errCode: String?, errMsg: String?) {
        LoadingOverlay.dismiss()
        callback?.onError(errCode, errMsg)
    }

    override fun onSuccess(model: Map<String?, Any?>?) {
        LoadingOverlay.dismiss()
        callback?.onSuccess(viewModel.generateSyncData())
    }
}
