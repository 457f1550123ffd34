/*
 * Adapts each value from a characteristic notification source into a GattData tagged with the
 * device name, the address, and the service and characteristic UUIDs of one pair.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.data.GattData
import unnamed.BleUuidPair
import kotlinx.coroutines.flow.FlowCollector

internal class GattNotificationCollector<T>(
    private val collector: FlowCollector<GattData>,
    private val device: DiscoveredBluetoothDevice,
    private val address: String,
    private val uuidPair: BleUuidPair,
): FlowCollector<T> {
    /**
     * The value must be a String, or the cast throws; a null device name becomes an empty string,
     * and both UUIDs are sent as their string forms.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            GattData(
                device.name?: "",
                address,
                value as String,
                uuidPair.serviceUuid.toString(),
                uuidPair.characteristicUuid.toString(),
            )
        )
    }
}
