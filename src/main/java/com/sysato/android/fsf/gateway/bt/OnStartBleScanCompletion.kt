/*
 * Logs the end of the scan and passes the optional cause to any callback, then asks the manager to
 * stop that scanId regardless.
 */
package com.sysato.android.fsf.gateway.bt

import unnamed.AppLog
import unnamed.ScanSupport

internal fun ScanSupport.ScanCallback?.onStartBleScanCompletion(
    bluetoothServiceManger: BluetoothServiceManger, scanId : String,
    it: Throwable?
) {
    AppLog.i("BluetoothServiceManger", "startBleScan - onCompletion: $it")
    this?.onComplete(it)
    bluetoothServiceManger.stopBleScan(scanId)
}
