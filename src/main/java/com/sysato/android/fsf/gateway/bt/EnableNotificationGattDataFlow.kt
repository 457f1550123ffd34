package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.data.GattData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BleUuidPair

/**
 * Cold flow: each collect subscribes to upstream afresh and maps every value to GattData through a
 * new collector.
 */
class EnableNotificationGattDataFlow<T>(
    private val upstream: Flow<T>,
    private val device: DiscoveredBluetoothDevice,
    private val address: String,
    private val uuids: BleUuidPair
) : Flow<GattData> {

    override suspend fun collect(collector: FlowCollector<GattData>) {
        upstream.collect(EnableNotificationGattDataCollector(collector, device, address, uuids))
    }
}
