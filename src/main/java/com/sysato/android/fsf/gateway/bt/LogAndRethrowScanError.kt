/*
 * Logs a scan failure as a warning, then rethrows it unchanged.
 */
package com.sysato.android.fsf.gateway.bt

import unnamed.AppLog

internal fun logAndRethrowScanError(
    it: Throwable
) {
    AppLog.w("BluetoothServiceManger", "startBleScan - catch exception: $it")
    throw it
}
