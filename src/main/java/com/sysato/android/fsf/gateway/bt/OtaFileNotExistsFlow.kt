/*
 * Emits a single failure state into an OTA progress flow saying the update file is missing, with
 * the device description and the file.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import kotlinx.coroutines.flow.FlowCollector
import unnamed.OperationError as BleError
import unnamed.BluetoothTaskState
import unnamed.StartParams

/**
 * Only reports the failure; whether the file exists is checked by the caller.
 */
internal suspend fun emitOtaFileNotExists(
    flow: FlowCollector<BluetoothTaskState>,
    device: DiscoveredBluetoothDevice,
    otaInfo: StartParams,
) {
    val otaState = BluetoothTaskState.Failure(
        device = device,
        error = BleError.OtaFileError(
            deviceInfo = BleDeviceManager.deviceInfo(device),
            file = otaInfo.otaFile,
            errorMsg = "Ota file not exists",
        ),
    )
    flow.emit(otaState)
}
