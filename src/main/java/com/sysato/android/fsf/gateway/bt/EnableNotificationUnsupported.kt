package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.exception.BleCommException
import kotlinx.coroutines.flow.flow
import unnamed.AddressEntry
import unnamed.OperationError as BleError

/**
 * Returns a flow that fails with a [BleCommException] carrying the device's name and address.
 */
@Suppress("FunctionName")
internal fun enableNotificationUnsupported(device: DiscoveredBluetoothDevice) = flow<AddressEntry> {
    // Message joins name and address with " - "; a null name prints as "null".
    throw BleCommException(BleError.UnsupportedDevice("${device.name} - ${device.device.address}"))
}
