/*
 * Fails for the given address by throwing a BleCommException that wraps ServiceNotSupported.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.gateway.exception.BleCommException
import unnamed.AddressEntry
import unnamed.OperationError as BleError
import kotlinx.coroutines.flow.FlowCollector

private suspend fun serviceNotSupportedBlock(
    address: String,
    collector: FlowCollector<AddressEntry>,
) {
    // Both further arguments to ServiceNotSupported are passed as empty strings.
    throw BleCommException(
        BleError.ServiceNotSupported(address, "", "")
    )
}
