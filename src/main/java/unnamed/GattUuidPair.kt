/*
 * Identifies a GATT service, optionally narrowed to one characteristic, with case-insensitive
 * equality. A null characteristic and an empty one count as equal, and toString joins the two
 * UUIDs with a hyphen or shows the service UUID alone.
 */
package unnamed

import java.util.Locale

class GattUuidPair(val serviceUuid: String, private val characteristicUuid: String?) {
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (this === other) {
            return true
        }

        if (other is GattUuidPair) {
            val isCharacteristicEquals =
                if (characteristicUuid.isNullOrEmpty()) {
                    other.characteristicUuid.isNullOrEmpty()
                } else {
                    characteristicUuid.equals(other.characteristicUuid, true)
                }
            return serviceUuid.equals(other.serviceUuid, true) && isCharacteristicEquals
        }

        return false
    }

    override fun hashCode(): Int {
        // Keys are lowercased with Locale.ROOT to match the case-insensitive equals, and a null or
        // empty characteristic both add 0, because an empty string hashes to 0.
        return serviceUuid.lowercase(Locale.ROOT).hashCode() * 31 +
                (characteristicUuid?.lowercase(Locale.ROOT)?.hashCode() ?: 0)
    }

    override fun toString(): String {
        if (characteristicUuid.isNullOrEmpty()) {
            return serviceUuid
        }
        return "$serviceUuid-$characteristicUuid"
    }
}
