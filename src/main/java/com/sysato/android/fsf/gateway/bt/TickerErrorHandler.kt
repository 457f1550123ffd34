/*
 * Logs a ticker failure with its throwable and emits no replacement value.
 */
package com.sysato.android.fsf.gateway.bt

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppLog

internal suspend fun handleTickerError(flow: FlowCollector<Int>, e: Throwable) {
    AppLog.w("BleDeviceManager", e, "startOutOfRangeAdvDeviceTicker -> ticker exception: ${e.message}")
}
