/*
 * A pass-through step in the scan pipeline that records each seen address and keeps the matching
 * advertised-device record alive. It refreshes the record's updateTime and, if the out-of-range
 * ticker marked the record disconnected, clears the flag and reports a reconnect. The ticker reads
 * these same two fields.
 */
package com.sysato.android.fsf.gateway.bt

import android.os.SystemClock
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import unnamed.AppLog
import unnamed.PeripheralState

internal class ScannedAdvDeviceTracker(
    private val scannedDevices: MutableSet<String>,
    private val manager: BleDeviceManager,
) : (DiscoveredBluetoothDevice) -> DiscoveredBluetoothDevice {
    override fun invoke(device: DiscoveredBluetoothDevice): DiscoveredBluetoothDevice {
        val address = device.device.address
        // The caller owns this set; an address seen again is not added a second time.
        scannedDevices.add(address)

        // Addresses are matched ignoring case, as in the address filter.
        when (val record = manager.advDeviceRecords.firstOrNull { it.address.equals(address, true) }) {
            null -> {
                AppLog.w("BleDeviceManager", "startScanAdvDevice - Normally or theoretically, the code would not execute to this branch statement. device:[${BleDeviceManager.deviceInfo(device)}]")
                // Adding the record here means later scans of this address take the refresh
                // branch.
                manager.advDeviceRecords.add(BleDeviceManager.DeviceRecord(address = address))
                manager.dispatchAdvDeviceConnectionState(address, PeripheralState.Connecting)
                manager.dispatchAdvDeviceConnectionState(address, PeripheralState.Connected)
            }

            else -> {
                // Refreshing this on each sighting is what keeps the ticker from timing the device
                // out.
                record.updateTime = SystemClock.elapsedRealtime()
                if (record.disconnected) {
                    AppLog.i("BleDeviceManager", "startScanAdvDevice - Out-of-range device re-enter the range again. connecting device:[${BleDeviceManager.deviceInfo(device)}]")
                    record.disconnected = false
                    // Reports Connecting then Connected, the reverse of the ticker's Disconnecting
                    // then Disconnected.
                    manager.dispatchAdvDeviceConnectionState(address, PeripheralState.Connecting)
                    manager.dispatchAdvDeviceConnectionState(address, PeripheralState.Connected)
                }
            }
        }

        return device
    }
}
