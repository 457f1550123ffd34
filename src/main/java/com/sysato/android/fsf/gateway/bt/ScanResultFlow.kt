/*
 * Exposes scan results as a Flow whose emissions accumulate into a caller-supplied mutable set of
 * discovered devices.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScanResultFlow(
    private val source: Flow<Set<DiscoveredBluetoothDevice>>,
    private val devices: MutableSet<DiscoveredBluetoothDevice>
): Flow<Set<DiscoveredBluetoothDevice>> {

    /**
     * The same devices set is reused on every collection, so a later collection starts with the
     * devices already found.
     */
    override suspend fun collect(collector: FlowCollector<Set<DiscoveredBluetoothDevice>>) {
        source.collect(ScanResultCollector(collector, devices))
    }

}
