/*
 * Reports that no device was found for an address by emitting a Failure state rather than
 * throwing.
 */
package com.sysato.android.fsf.gateway.bt

import unnamed.OperationError as BleError
import unnamed.BluetoothTaskState
import kotlinx.coroutines.flow.FlowCollector

private suspend fun emitOtaNotFound(
    address: String,
    collector: FlowCollector<BluetoothTaskState>,
) {
    // The device slot is null because no device was found.
    collector.emit(
        BluetoothTaskState.Failure(
            null,
            BleError.DeviceNotFound(address)
        )
    )
}
