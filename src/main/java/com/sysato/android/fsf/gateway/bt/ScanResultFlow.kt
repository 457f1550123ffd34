package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import unnamed.Flow2
import kotlinx.coroutines.flow.FlowCollector

internal class ScanResultFlow(
    private val source: Flow2<Set<DiscoveredBluetoothDevice>>,
    private val devices: MutableSet<DiscoveredBluetoothDevice>
): Flow2<Set<DiscoveredBluetoothDevice>> {

    /**
     * The device set is shared across collections, so results accumulate between separate collect
     * calls.
     */
    override suspend fun collect(collector: FlowCollector<Set<DiscoveredBluetoothDevice>>) {
        source.collect(ScanResultCollector(collector, devices))
    }

}
