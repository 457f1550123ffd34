/*
 * Delivers each parsed notification value. It logs the value, hands it to the optional listener,
 * then passes it to every registered callback under the callbacks lock.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import unnamed.AppLog
import unnamed.BleUuidPair
import unnamed.ScanSupport

internal class EnableNotificationDataHandler(
    private val device: DiscoveredBluetoothDevice,
    private val serviceUuid: BleUuidPair,
    private val manager: BleDeviceManager,
    private val listener: ScanSupport.DataCallback?
) : suspend (String) -> Unit {
    override suspend operator fun invoke(hex: String) {
        AppLog.i(
            "BleDeviceManager",
            "enableNotification - notify successfully(deviceInfo=${BleDeviceManager.deviceInfo(device)}, serviceUuid=$serviceUuid), data: $hex"
        )
        // runCatching swallows listener exceptions, so registered callbacks still receive the
        // data.
        runCatching { listener?.onDataReceived(device, hex) }
        synchronized(manager.callbacks) {
            manager.callbacks.forEach { callback ->
                runCatching {
                    callback.onBleGattDataReceived(device, serviceUuid, hex)
                }
            }
        }
    }
}
