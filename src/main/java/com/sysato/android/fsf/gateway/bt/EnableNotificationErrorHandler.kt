/*
 * Error handler that rethrows any notification failure as a BleCommException. It converts the
 * throwable through the manager's exception2BleError, passing the device and a false flag, and it
 * never emits.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.exception.BleCommException
import kotlinx.coroutines.flow.FlowCollector

internal class EnableNotificationErrorHandler(private val device: DiscoveredBluetoothDevice) :
    suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        throw BleCommException(BleDeviceManager.exception2BleError(e, device, false))
    }
}
