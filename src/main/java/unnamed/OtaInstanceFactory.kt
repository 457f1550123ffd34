/*
 * Chooses an OTA implementation for a GATT device from its advertised service UUIDs and its name,
 * and returns null when nothing matches.
 */
package unnamed

import android.content.Context
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import com.sysato.android.fsf.gateway.bt.GattDevice
import com.sysato.android.fsf.gateway.bt.ota.impl.HRArmBandOtaImpl

object OtaInstanceFactory {
    fun createOtaInstance(context: Context, gattDevice: GattDevice): OtaInstance? {
        val btDevice: DiscoveredBluetoothDevice = gattDevice.device
        // Lowercasing makes the UUID check below case-insensitive, and a missing UUID list means
        // no match.
        val uuids = btDevice.serviceUuids
            .orEmpty()
            .map {
                it.toString().lowercase()
            }

        if (uuids.contains("0000180D-0000-1000-8000-00805f9b34fb".lowercase())) {
            val deviceName = btDevice.name ?: return null
            // A name containing an underscore or a hyphen is rejected, so "SYSATO HRM_2" returns
            // null.
            if (deviceName.startsWith("SYSATO HRM") && (!deviceName.contains("_")) && (!deviceName.contains("-"))) {
                return HRArmBandOtaImpl(context, gattDevice)
            }
        }
        return null
    }
}
