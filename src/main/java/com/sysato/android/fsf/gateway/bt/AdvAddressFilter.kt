/*
 * Predicate that keeps a scanned device only if its address matches an entry in the manager's
 * advertised address list, ignoring case.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice

internal class AdvAddressFilter(
    private val manager: BleDeviceManager,
) : (DiscoveredBluetoothDevice) -> Boolean {
    override fun invoke(device: DiscoveredBluetoothDevice): Boolean {
        return manager.advAddresses.any { device.device.address.equals(it, true) }
    }
}
