/*
 * Fails for the given address by throwing a BleCommException that wraps NotificationUnavailable,
 * so the collector is never given a value.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.gateway.exception.BleCommException
import unnamed.AddressEntry
import unnamed.OperationError as BleError
import kotlinx.coroutines.flow.FlowCollector

private suspend fun deviceNotFoundBlock(address: String, collector: FlowCollector<AddressEntry>) {
    throw BleCommException(BleError.NotificationUnavailable(address))
}
