package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.gateway.exception.BleCommException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AddressEntry
import unnamed.OperationError as BleError

/**
 * Returns a flow that fails with a [BleCommException] carrying [address].
 */
@Suppress("FunctionName")
internal fun enableNotificationNotFound(address: String): Flow<AddressEntry> = flow {
    // The throw runs only when collected, so the caller sees the error as a flow failure, not at
    // call time.
    throw BleCommException(BleError.DeviceNotFound(address))
}
