/*
 * Process-wide cache of discovered devices by address. DeviceDataStore fills it on every emit, and
 * callers look devices up with get. Entries are only added or overwritten, never removed, so
 * devices the ticker drops can still be found here.
 */
package com.sysato.android.fsf.bluetooth.le.scanner

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice

import java.util.concurrent.ConcurrentHashMap

class ScannedDeviceStore private constructor() {
    private val devices : ConcurrentHashMap<String, DiscoveredBluetoothDevice> = ConcurrentHashMap()

    operator fun get(address: String): DiscoveredBluetoothDevice? {
        return devices[address]
    }

    internal fun storeDevices(newDevices: Set<DiscoveredBluetoothDevice>) {
        if(newDevices.isNotEmpty()){
            synchronized(devices){
                newDevices.forEach {
                    devices[it.device.address] = it
                }
            }
        }
    }

    companion object {
        val instance: ScannedDeviceStore by lazy {
            ScannedDeviceStore()
        }
    }
}
