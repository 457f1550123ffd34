package unnamed

/**
 * The BLE gateway's name for the OTA start parameters.
 */
typealias StartParams = OtaInfo
