/*
 * Adapts an upstream flow of peripheral states into ConnectionStateData by wrapping each collector
 * in an ObserveConnectionStateCollector.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.data.ConnectionStateData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveConnectionStateFlow<T>(
    private val upstream: Flow<T>,
    private val device: DiscoveredBluetoothDevice,
    private val address: String
) : Flow<ConnectionStateData> {
    override suspend fun collect(collector: FlowCollector<ConnectionStateData>) {
        // Each collect call starts a new upstream collection, and upstream exceptions reach the
        // caller unchanged.
        upstream.collect(ObserveConnectionStateCollector(collector, device, address))
    }
}
