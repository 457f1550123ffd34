/*
 * Emits one failure state into an OTA progress flow reporting that the device disconnected, with
 * the manager's description of that device.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import kotlinx.coroutines.flow.FlowCollector
import unnamed.OperationError as BleError
import unnamed.BluetoothTaskState

internal suspend fun emitOtaDeviceDisconnected(
    flow: FlowCollector<BluetoothTaskState>,
    device: DiscoveredBluetoothDevice,
) {
    val otaState = BluetoothTaskState.Failure(
        device = device,
        error = BleError.DeviceDisconnected(BleDeviceManager.deviceInfo(device)),
    )
    flow.emit(otaState)
}
