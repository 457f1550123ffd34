/*
 * Gives a flow that emits nothing and fails on collection with a DeviceNotFound error for the
 * given address.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.gateway.bt.data.ConnectionStateData
import com.sysato.android.fsf.gateway.exception.BleCommException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.OperationError as BleError

/**
 * Returns a flow that fails with a [BleCommException] carrying [address].
 */
@Suppress("FunctionName")
internal fun observeConnectionStateNotFound(address: String): Flow<ConnectionStateData> = flow {
    // The throw runs only when the flow is collected, not when it is created.
    throw BleCommException(BleError.DeviceNotFound(address))
}
