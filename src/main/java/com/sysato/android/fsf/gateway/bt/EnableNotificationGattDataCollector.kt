package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.data.GattData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BleUuidPair

/**
 * Wraps each upstream value into a GattData tagged with the device name, address and
 * service/characteristic UUIDs; a missing device name becomes an empty string.
 */
class EnableNotificationGattDataCollector<T>(
    private val downstream: FlowCollector<GattData>,
    private val device: DiscoveredBluetoothDevice,
    private val address: String,
    private val uuids: BleUuidPair
) : FlowCollector<T>
{
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException when T is not String, failing the
        // collecting flow.
        downstream.emit(
            GattData(
                device.name ?: "",
                address,
                value as String,
                uuids.serviceUuid.toString(),
                uuids.characteristicUuid.toString()
            )
        )
    }
}
