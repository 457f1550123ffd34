/*
 * Maps each raw read response from the GATT device to a string through parseReadData and emits it
 * downstream.
 */
package com.sysato.android.fsf.gateway.bt

import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.ble.response.ReadResponse
import unnamed.AppLog
import unnamed.BleUuidPair

internal class EnableNotificationMapCollector(
    private val collector: FlowCollector<String>,
    private val device: GattDevice,
    private val serviceUuid: BleUuidPair
) : FlowCollector<ReadResponse> {
    override suspend fun emit(value: ReadResponse) {
        // Data that cannot be parsed is passed on as an empty string
        collector.emit(
            try {
                device.parseReadData(value, serviceUuid)
            } catch (ex: Throwable) {
                AppLog.w("BleDeviceManager", "enableNotification - caught exception when covert data: $ex")
                ""
            }
        )
    }
}
