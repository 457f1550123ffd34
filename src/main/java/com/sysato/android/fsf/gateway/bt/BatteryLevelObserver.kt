/*
 * Reports a device's battery level readings: each value is logged, then forwarded to every
 * callback registered on the manager while the callback collection is locked.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import unnamed.AppLog

internal class BatteryLevelObserver(
    private val device: DiscoveredBluetoothDevice,
    private val manager: BleDeviceManager
) : suspend (Int) -> Unit {
    override suspend operator fun invoke(batteryLevel: Int) {
        AppLog.i(
            "BleDeviceManager",
            "observeBatteryLevel - current device batteryLevel: $batteryLevel, device: ${BleDeviceManager.deviceInfo(device)}"
        )
        // This is the same lock that the other handlers here take on manager.callbacks.
        synchronized(manager.callbacks) {
            manager.callbacks.forEach { callback ->
                callback.onBleBatteryLevelReceived(device, batteryLevel)
            }
        }
    }
}
