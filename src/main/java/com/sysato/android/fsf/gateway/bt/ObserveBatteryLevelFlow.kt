/*
 * Adapts an upstream flow of raw values into BatteryLevelData by collecting it through an
 * ObserveBatteryLevelCollector.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.data.BatteryLevelData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveBatteryLevelFlow<T>(
    private val upstream: Flow<T>,
    private val device: DiscoveredBluetoothDevice,
    private val address: String
) : Flow<BatteryLevelData> {
    override suspend fun collect(collector: FlowCollector<BatteryLevelData>) {
        // Each collect call starts a new upstream collection, and upstream errors or cancellation
        // reach the caller unchanged.
        upstream.collect(ObserveBatteryLevelCollector(collector, device, address))
    }
}
