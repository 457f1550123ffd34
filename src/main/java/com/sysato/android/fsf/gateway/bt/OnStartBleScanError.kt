/*
 * Logs a scan failure and reports it to the callback without rethrowing: a BleScanException passes
 * its own scanError, and any other throwable becomes UnknownError.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.gateway.exception.BleScanException
import unnamed.AppLog
import unnamed.BleScanError
import unnamed.ScanSupport

internal fun ScanSupport.ScanCallback?.onStartBleScanError(
    it: Throwable
) {
    AppLog.w("BluetoothServiceManger", "startBleScan - catch exception: $it")
    if (it is BleScanException) {
        this?.onScanFailed(it.scanError)
    } else {
        this?.onScanFailed(BleScanError.UnknownError())
    }
}
