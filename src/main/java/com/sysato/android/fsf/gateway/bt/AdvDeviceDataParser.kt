/*
 * Turns a scan result into a pair of the device and its parsed advertisement text, and passes that
 * text to the manager.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import unnamed.BluetoothDeviceCache as AdvDeviceFactory

internal class AdvDeviceDataParser(
    private val manager: BleDeviceManager,
) : (DiscoveredBluetoothDevice) -> Pair<DiscoveredBluetoothDevice, String> {
    override fun invoke(device: DiscoveredBluetoothDevice): Pair<DiscoveredBluetoothDevice, String> {
        val advDevice = AdvDeviceFactory.getOrCreateAdvDevice(manager.context, device)
        val parseData = advDevice.parseReadData(device.scanResult)
        // The text is handed to the manager before the pair is returned, so listeners get it even
        // if the caller drops the pair.
        manager.emitAdvDeviceNotificationData(device, parseData)
        return device to parseData
    }
}
