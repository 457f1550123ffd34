/*
 * Reports a failure to the callback after logging it: a BleScanException keeps its scanError, and
 * every other throwable is mapped to UnknownError, then swallowed.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.gateway.exception.BleScanException
import unnamed.AppLog
import unnamed.BleScanError
import unnamed.ScanSupport

internal fun ScanSupport.ScanCallback?.reportScanError(
    it: Throwable
) {
    AppLog.w("BluetoothServiceManger", "startBleScan - catch exception: $it")
    if (it is BleScanException) {
        this?.onScanFailed(it.scanError)
    } else {
        this?.onScanFailed(BleScanError.UnknownError())
    }
}
