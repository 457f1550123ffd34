/*
 * Passes a result set to the callback under scanId; a null callback skips delivery.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import unnamed.ScanSupport

internal fun ScanSupport.ScanCallback?.onScanResults(
    scanId: String,
    value: Set<DiscoveredBluetoothDevice>
) {
    this?.onScanResults(scanId, value)
}
