/*
 * Wraps a downstream collector and turns each raw upstream value into a BatteryLevelData tagged
 * with the device name and address.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.data.BatteryLevelData
import kotlinx.coroutines.flow.FlowCollector

class ObserveBatteryLevelCollector<T>(
    private val downstream: FlowCollector<BatteryLevelData>,
    private val device: DiscoveredBluetoothDevice,
    private val address: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null device name becomes an empty string, and a fractional value is truncated by
        // toInt, so 87.9 becomes 87.
        downstream.emit(
            BatteryLevelData(
                device.name ?: "",
                address,
                (value as Number).toInt()
            )
        )
    }
}
