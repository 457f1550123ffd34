package unnamed

import java.util.UUID

/**
 * Battery Service UUID pair for BLE battery level queries.
 *
 * - **Service UUID** (0x180F)
 * Standard Battery Service identifier
 * - **Characteristic UUID** (0x2A19)
 * Battery Level characteristic
 */
val batteryServiceUuid = BleUuidPair(
    serviceUuid = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb"),
    characteristicUuid = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb")
)
