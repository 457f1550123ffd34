/*
 * Maps each upstream PeripheralState into a ConnectionStateData for the downstream collector,
 * adding the device name and address.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.data.ConnectionStateData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PeripheralState

class ObserveConnectionStateCollector<T>(
    private val downstream: FlowCollector<ConnectionStateData>,
    private val device: DiscoveredBluetoothDevice,
    private val address: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val enum = value as PeripheralState
        // Only a Disconnected state carries a reason, so for any other state the reason code falls
        // back to 0 and the message to null.
        val reason = (enum as? PeripheralState.Disconnected)?.reason

        downstream.emit(
            ConnectionStateData(
                device.name ?: "",
                address,
                enum.code,
                reason?.reason ?: 0,
                reason?.msg,
            )
        )
    }
}
