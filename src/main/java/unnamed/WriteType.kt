/*
 * Maps Bluetooth GATT write type codes to a sealed set of three objects, each pairing a write type
 * with the characteristic property that permits it.
 */
package unnamed

import android.bluetooth.BluetoothGattCharacteristic

sealed class WriteType private constructor(val writeType: Int, val property: Int) {
    object WriteType2 : WriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, BluetoothGattCharacteristic.PROPERTY_WRITE)
    object WriteType1 : WriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)
    object WriteType4 : WriteType(BluetoothGattCharacteristic.WRITE_TYPE_SIGNED, BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE)
    companion object {
        // Unknown write types fall back to the default write type
        fun fromWriteType(
            writeType: Int): WriteType {
            var result: WriteType = WriteType.WriteType2
            // Tests default, then no-response, then signed; WRITE_TYPE_SIGNED fails the first two
            // checks, becomes the candidate WriteType4 and is returned, while an unmatched code
            // returns WriteType2.
            if (writeType != result.writeType) {
                var candidate: WriteType = WriteType.WriteType1
                if (writeType != candidate.writeType) {
                    candidate = WriteType.WriteType4
                    if (writeType != candidate.writeType) {
                        return result
                    }
                }
                result = candidate
            }
            return result
        }
    }
}
