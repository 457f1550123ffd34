/*
 * Reports a failed notification setup to the optional listener and logs it, without rethrowing.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.exception.BleCommException
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BleUuidPair
import unnamed.ScanSupport
import unnamed.logE

internal class EnableNotificationFailureHandler(
    private val listener: ScanSupport.DataCallback?,
    private val device: DiscoveredBluetoothDevice,
    private val serviceUuid: BleUuidPair
) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, e: Throwable) {
        // A BleCommException already carries its bleError, so that error is passed as is. Any
        // other throwable is converted by exception2BleError with the same false flag that the
        // error handler uses.
        listener?.onFailed(
            device,
            if (e is BleCommException) e.bleError else BleDeviceManager.exception2BleError(e, device, false)
        )
        logE(
            "BleDeviceManager",
            "enableNotification - enable notification(deviceInfo=${BleDeviceManager.deviceInfo(device)}, serviceUuid=$serviceUuid) fail: $e"
        )
    }
}
