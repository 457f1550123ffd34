/*
 * Adapts each value from a notification source into an AdvData carrying the device name, or an
 * empty string when it is null, and the given address.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.data.AdvData
import kotlinx.coroutines.flow.FlowCollector

internal class AdvNotificationCollector<T>(
    private val collector: FlowCollector<AdvData>,
    private val device: DiscoveredBluetoothDevice,
    private val address: String,
) : FlowCollector<T> {
    /**
     * The value is cast to String, so any upstream value that is not a String throws
     * ClassCastException here.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            AdvData(
                device.name ?: "", address, value as String
            )
        )
    }
}
