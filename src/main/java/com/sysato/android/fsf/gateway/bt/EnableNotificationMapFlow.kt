/*
 * Wraps a flow of read responses so that collecting it collects the upstream through
 * EnableNotificationMapCollector, yielding parsed strings. Nothing runs until collect is called,
 * and each collect re-collects the upstream.
 */
package com.sysato.android.fsf.gateway.bt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.ble.response.ReadResponse
import unnamed.BleUuidPair

internal class EnableNotificationMapFlow(
    private val upstream: Flow<ReadResponse>,
    private val device: GattDevice,
    private val serviceUuid: BleUuidPair
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(EnableNotificationMapCollector(collector, device, serviceUuid))
    }
}
