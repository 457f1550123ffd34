/*
 * Logs completion and hands the optional cause to the callback if one exists, then stops the scan
 * for scanId even when the callback is null.
 */
package com.sysato.android.fsf.gateway.bt

import unnamed.AppLog
import unnamed.ScanSupport

internal fun ScanSupport.ScanCallback?.onScanCompleted(
    bluetoothServiceManger: BluetoothServiceManger, scanId: String,
    it: Throwable?
) {
    AppLog.i("BluetoothServiceManger", "startBleScan - onCompletion: $it")
    this?.onComplete(it)
    bluetoothServiceManger.stopBleScan(scanId)
}
