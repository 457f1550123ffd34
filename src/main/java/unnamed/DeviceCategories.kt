package unnamed

import java.util.Locale
import java.util.UUID

/**
 * Device categories of the BLE gateway and the advertised service UUIDs that identify them
 * (the service UUIDs of the pairs in BleUuidPairs).
 */
object DeviceCategories {
    const val HRM = "HRM"
    const val SCALE = "SCALE"

    private val categoryByServiceUuid = mapOf(
        hrMeasurementPair.serviceUuid to HRM,
        miHrMeasurementPair.serviceUuid to HRM,
        sysatoMockHrMeasurementPair.serviceUuid to HRM,
        ppscaleWeightMeasurementPair1.serviceUuid to SCALE,
        ppscaleWeightMeasurementPair2.serviceUuid to SCALE,
    ).mapKeys { it.key.lowercase(Locale.ROOT) }

    private val mockServiceUuidByCategory = mapOf(
        HRM to sysatoMockHrMeasurementPair.serviceUuid,
    )

    /**
     * The category of a service UUID, compared without regard to case; null when unknown.
     */
    fun getDeviceCategoryByUuid(uuid: String): String? {
        return categoryByServiceUuid[uuid.lowercase(Locale.ROOT)]
    }

    /**
     * The service UUID that mock devices of the category advertise; null when the category has
     * no mock device.
     */
    fun getMockServiceUuidsByCategory(category: String): String? {
        return mockServiceUuidByCategory[category.uppercase(Locale.ROOT)]
    }

    /**
     * Services whose devices send their data in advertisements (no GATT connection): the scales.
     */
    fun isAdvService(uuid: String): Boolean {
        return getDeviceCategoryByUuid(uuid) == SCALE
    }

    /**
     * The service UUIDs to scan for to find devices of the category; null when the category is
     * unknown.
     */
    fun getServiceUuidsByCategory(category: String): MutableSet<String>? {
        val wanted = category.uppercase(Locale.ROOT)
        return categoryByServiceUuid.filterValues { it == wanted }.keys.toMutableSet().ifEmpty { null }
    }

    /**
     * The characteristics to enable notifications on for GATT devices of the category; only pairs
     * that name their characteristic are usable.
     */
    fun getNotificationCharacteristic(category: String): List<BleUuidPair>? {
        return when (category.uppercase(Locale.ROOT)) {
            HRM -> listOf(
                BleUuidPair(
                    UUID.fromString(hrMeasurementPair.serviceUuid),
                    UUID.fromString("00002A37-0000-1000-8000-00805f9b34fb")
                )
            )
            else -> null
        }
    }
}
