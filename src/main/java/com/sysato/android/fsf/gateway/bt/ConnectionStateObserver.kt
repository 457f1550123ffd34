/*
 * Handles connection state changes for one device. Each state is logged and passed to every
 * registered callback under the callbacks lock. The manager's gattDevices map is then kept in
 * step: this device's GATT object is added on Connected and removed on Disconnected.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import unnamed.AppLog
import unnamed.PeripheralState

internal class ConnectionStateObserver(
    private val device: DiscoveredBluetoothDevice,
    private val manager: BleDeviceManager,
    private val gatt: GattDevice
) : suspend (PeripheralState) -> Unit {
    override suspend operator fun invoke(connectState: PeripheralState) {
        AppLog.i(
            "BleDeviceManager",
            "observeConnectionState - current connect state: $connectState, device: ${BleDeviceManager.deviceInfo(device)}"
        )
        synchronized(manager.callbacks) {
            manager.callbacks.forEach { callback ->
                callback.onBleConnectionStateReceived(device, connectState)
            }
        }

        // Callbacks run before this update, so during a Connected callback gattDevices may not yet
        // hold this device. Other states leave the map unchanged.
        when (connectState) {
            is PeripheralState.Connected -> {
                manager.gattDevices[device] = gatt
            }

            is PeripheralState.Disconnected -> {
                manager.gattDevices.remove(device)
            }

            else -> {
            }
        }
    }
}
