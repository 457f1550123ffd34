/*
 * Pairs a BLE service UUID with one of its characteristic UUIDs.
 */
package unnamed

import java.util.UUID

data class BleServiceUuid(
        val serviceUuid: UUID,
        val characteristicUuid: UUID
)
