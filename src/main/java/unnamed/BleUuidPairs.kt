/*
 * Declares top-level GattUuidPair constants, each pairing a GATT service UUID string with a
 * characteristic UUID string, or with null where only the service is given.
 */
package unnamed

val hrMeasurementPair = GattUuidPair(
    serviceUuid = "0000180D-0000-1000-8000-00805f9b34fb",
    characteristicUuid = "00002A37-0000-1000-8000-00805f9b34fb"
)

/**
 * Same service as hrMeasurementPair; only the characteristic differs.
 */
val hrLocationPair = GattUuidPair(
    serviceUuid = "0000180D-0000-1000-8000-00805f9b34fb",
    characteristicUuid = "00002A38-0000-1000-8000-00805f9b34fb"
)

/**
 * From here on, pairs name only a service.
 */
val miHrMeasurementPair = GattUuidPair(
    serviceUuid = "0000FEE0-0000-1000-8000-00805f9b34fb",
    characteristicUuid = null
)

val ppscaleWeightMeasurementPair1 = GattUuidPair(
    serviceUuid = "0000FFF0-0000-1000-8000-00805f9b34fb",
    characteristicUuid = null
)

val ppscaleWeightMeasurementPair2 = GattUuidPair(
    serviceUuid = "00001812-0000-1000-8000-00805f9b34fb",
    characteristicUuid = null
)

// 这个uuid是虚构的
val sysatoMockHrMeasurementPair = GattUuidPair(
    serviceUuid = "0000FDD0-0000-1000-8000-00805f9b34fb",
    characteristicUuid = null
)
