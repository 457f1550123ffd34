/*
 * Adapts an untyped CallState flow into a device-set flow: each collect call collects the source
 * through a new StartBleScanMapCollector.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartBleScanMapFlow(
    private val source: Flow<Any>
) : Flow<Set<DiscoveredBluetoothDevice>> {
    override suspend fun collect(collector: FlowCollector<Set<DiscoveredBluetoothDevice>>) {
        source.collect(StartBleScanMapCollector(collector))
    }
}
