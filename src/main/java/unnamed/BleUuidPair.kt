package unnamed

/**
 * The BLE gateway's name for a service/characteristic UUID pair.
 */
typealias BleUuidPair = BleServiceUuid
