/*
 * On each tick, checks every advertised-device record and reports a timeout disconnect for any
 * stale record not yet marked disconnected; the tick value is not read.
 */
package com.sysato.android.fsf.gateway.bt

import android.os.SystemClock
import unnamed.AppLog
import unnamed.PeripheralState

internal suspend fun disconnectOutOfRangeDevices(manager: BleDeviceManager, tick: Int) {
    // 断开超出1分钟未收到数据的无线外设
    for (device in manager.advDeviceRecords) {
        // Uses elapsedRealtime, the clock the scan tracker writes into updateTime; for example,
        // updateTime 10000 at now 70001 gives 60001, which is over the limit.
        if (SystemClock.elapsedRealtime() - device.updateTime > 60000L && !device.disconnected) {
            AppLog.i("BleDeviceManager", "startOutOfRangeAdvDeviceTicker - device[${device.address}] out-of-range for more than 60000 ms, disconnect connection")
            // Set before dispatching, so later ticks skip this record until a fresh sighting
            // clears the flag.
            device.disconnected = true
            manager.dispatchAdvDeviceConnectionState(device.address, PeripheralState.Disconnecting)
            manager.dispatchAdvDeviceConnectionState(device.address, PeripheralState.Disconnected(PeripheralState.DisconnectReason.Timeout()))
        }
    }
}
