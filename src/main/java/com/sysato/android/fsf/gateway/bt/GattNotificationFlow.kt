/*
 * Wraps a Flow of strings into a Flow of GattData for one device, address and UUID pair, with
 * GattNotificationCollector doing the per-value mapping.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.data.GattData
import unnamed.BleUuidPair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GattNotificationFlow(
    private val source: Flow<String>,
    private val device: DiscoveredBluetoothDevice,
    private val address: String,
    private val uuidPair: BleUuidPair,
): Flow<GattData> {
    /**
     * Each collect call starts its own collection of the source, so the source is collected once
     * per collector.
     */
    override suspend fun collect(collector: FlowCollector<GattData>) {
        source.collect(
            GattNotificationCollector(collector, device, address, uuidPair)
        )
    }
}
