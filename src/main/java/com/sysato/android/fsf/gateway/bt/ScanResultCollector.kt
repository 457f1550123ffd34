/*
 * Merges each emitted set of discovered devices into a shared mutable set and passes that set
 * downstream.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import kotlinx.coroutines.flow.FlowCollector

internal class ScanResultCollector<T>(
    private val collector: FlowCollector<Set<DiscoveredBluetoothDevice>>,
    private val devices: MutableSet<DiscoveredBluetoothDevice>,
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Set<DiscoveredBluetoothDevice>).apply {
            devices.addAll(this)
            // The shared set itself is emitted, so after {A} then {B, A} the collector sees {A, B}
            // both times.
            collector.emit(devices)
        }
    }
}
