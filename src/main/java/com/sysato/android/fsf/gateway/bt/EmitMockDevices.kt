/*
 * Waits 200 ms, then emits the given device set once to the collector as a single scan result.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Set<DiscoveredBluetoothDevice>>.emitMockDevices(devices: Set<DiscoveredBluetoothDevice>) {
    // Mock sensor scanning
    delay(200)
    emit(devices)
}
