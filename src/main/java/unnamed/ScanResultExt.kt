package unnamed

import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * A first sighting: current, previous and highest RSSI all start at this result's RSSI.
 */
fun ScanResult.toDiscoveredBluetoothDevice(): DiscoveredBluetoothDevice =
    DiscoveredBluetoothDevice(device, this, scanRecord?.deviceName, rssi, rssi, rssi)
