/*
 * Wraps a Flow of strings so that each string reaches collectors as an AdvData for one fixed
 * device and address.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.data.AdvData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AdvNotificationFlow(
    private val source: Flow<String>,
    private val device: DiscoveredBluetoothDevice,
    private val address: String
) : Flow<AdvData> {
    /**
     * Nothing is collected until this runs, and every collection starts a fresh collection of the
     * source through a new adapter.
     */
    override suspend fun collect(collector: FlowCollector<AdvData>) {
        source.collect(
            AdvNotificationCollector(collector, device, address)
        )
    }
}
