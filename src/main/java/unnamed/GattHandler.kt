/*
 * Base for OTA handlers bound to one context and GATT device; subclasses supply the app key and
 * the OTA progress flow.
 */
package unnamed

import android.content.Context
import com.sysato.android.fsf.gateway.bt.GattDevice

abstract class GattHandler(val context: Context, val gattDevice: GattDevice):OtaInstance{
    abstract override val appKey: String
    abstract override  fun ota(otaInfo: OtaInfo):Flow<BluetoothTaskState>
}
