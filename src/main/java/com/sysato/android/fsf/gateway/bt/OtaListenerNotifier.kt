/*
 * Forwards a BluetoothTaskState to the matching OTA callback: start, progress, failure or success.
 */
package com.sysato.android.fsf.gateway.bt

import unnamed.BluetoothTaskState
import unnamed.ScanSupport

private suspend fun notifyOtaListener(
    task: BluetoothTaskState,
    listener: ScanSupport.OtaCallback?,
) {
    // Every call goes through the safe-call operator, so a null listener makes each branch a
    // no-op.
    when (task) {
        is BluetoothTaskState.Start -> listener?.onStart(task.device)
        is BluetoothTaskState.InProgress -> listener?.onProgress(task.device, task.progress)
        is BluetoothTaskState.Failure -> listener?.onFailed(task.device, task.error)
        is BluetoothTaskState.Success -> listener?.onSuccess(task.device)
    }
}
