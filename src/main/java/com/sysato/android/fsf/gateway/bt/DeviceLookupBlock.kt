/*
 * Fails a device lookup for the given address by throwing a BleCommException that wraps
 * DeviceNotFound; it returns only by throwing.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.gateway.exception.BleCommException
import unnamed.AddressEntry
import unnamed.OperationError as BleError
import kotlinx.coroutines.flow.FlowCollector

private suspend fun deviceLookupBlock(address: String, collector: FlowCollector<AddressEntry>) {
    throw BleCommException(BleError.DeviceNotFound(address))
}
