/*
 * Forwards a scan result set to the callback under scanId; does nothing when the callback is null.
 */
package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import unnamed.ScanSupport

internal fun ScanSupport.ScanCallback?.notifyScanResults(
   scanId :String, it: Set<DiscoveredBluetoothDevice>
) {
    this?.onScanResults(scanId, it)
}
