/*
 * Holds a GATT characteristic UUID, its required flag and the resolved characteristic, if any.
 */
package unnamed

import android.bluetooth.BluetoothGattCharacteristic
import java.util.UUID

data class Characteristic(
    val uuid: UUID,
    val required: Boolean,
    var characteristic: BluetoothGattCharacteristic? = null
)
