/*
 * Notification body that ends the flow at once. Invoking it never emits and always throws a
 * BleCommException that carries a device-disconnected error built from the device's description.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.exception.BleCommException
import kotlinx.coroutines.flow.FlowCollector
import unnamed.OperationError as BleError

internal class EnableNotificationBody(private val device: DiscoveredBluetoothDevice) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        throw BleCommException(BleError.DeviceDisconnected(BleDeviceManager.deviceInfo(device)))
    }
}
