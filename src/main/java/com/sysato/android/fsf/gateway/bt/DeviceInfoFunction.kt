/*
 * Formats a device as its name, a dash and its hardware address, for log and error text.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice

internal object DeviceInfoFunction : (DiscoveredBluetoothDevice) -> String {
    override fun invoke(it: DiscoveredBluetoothDevice): String {
        return "${it.name} - ${it.device.address}"
    }
}
