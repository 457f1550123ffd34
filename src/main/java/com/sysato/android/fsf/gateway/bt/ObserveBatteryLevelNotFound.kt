package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.gateway.bt.data.BatteryLevelData
import com.sysato.android.fsf.gateway.exception.BleCommException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.OperationError as BleError

/**
 * Returns a flow that fails with a [BleCommException] carrying [address].
 */
@Suppress("FunctionName")
internal fun observeBatteryLevelNotFound(address: String): Flow<BatteryLevelData> = flow {
    // Thrown only on collection, so subscribers receive DeviceNotFound through the flow's error
    // path.
    throw BleCommException(BleError.DeviceNotFound(address))
}
