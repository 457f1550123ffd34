package com.sysato.android.fsf.gateway.bt

import unnamed.BluetoothTaskState
import unnamed.ScanSupport

/**
 * Forwards each task state to the matching listener callback; a null listener makes this a no-op.
 */
private suspend fun notifyOtaListener(
    task: BluetoothTaskState,
    listener: ScanSupport.OtaListener?,
) {
    when (task) {
        is BluetoothTaskState.StartState -> listener?.onStart(task.device)
        is BluetoothTaskState.InProgressState -> listener?.onProgress(task.device, task.progress)
        is BluetoothTaskState.FailureState -> listener?.onFailed(task.device, task.error)
        is BluetoothTaskState.SuccessState -> listener?.onSuccess(task.device)
    }
}
