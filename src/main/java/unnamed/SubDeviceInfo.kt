/*
 * Describes a sub-device attached to this host, serialized with Gson under the annotated names,
 * with the host's model and serial filled in by default. Equality and hashing use only the
 * sub-device serial, ignoring case, so records with "AB1" and "ab1" count as one set element or
 * map key.
 */
package unnamed

import android.os.Build

import com.google.gson.annotations.SerializedName

import java.util.LinkedHashMap
import java.util.Locale

data class SubDeviceInfo(
        @SerializedName("subDeviceModel")
        val subDeviceModel: String,
        @SerializedName("subDeviceName")
        val subDeviceName: String,
        @SerializedName("subDeviceSN")
        val subDeviceSN: String,
        @SerializedName("subDeviceType")
        val subDeviceType: Int = 0,
        @SerializedName("subDeviceMode")
        val subDeviceMode: Int = 0,
        @SerializedName("subDeviceExt")
        val subDeviceExt: MutableMap<String, Any?> = LinkedHashMap(),
        @SerializedName("deviceModel")
        val deviceModel: String = DEVICE_MODEL,
        @SerializedName("deviceSN")
        val deviceSN: String = DEVICE_SN
) {
    // Sub-devices are identified by their serial number, ignoring case.
    override fun equals(other: Any?): Boolean {
        return if (other is SubDeviceInfo) {
            subDeviceSN.equals(other.subDeviceSN, true)
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // Lowercasing with the root locale makes serials that differ only in case hash alike,
        // which matches the case-insensitive equals.
        return subDeviceSN.lowercase(Locale.ROOT).hashCode()
    }
    companion object {
        /**
         * Computed once, when the companion object first loads.
         */
        val DEVICE_MODEL = "${Build.BRAND} ${Build.MODEL}"
        val DEVICE_SN = try {
            // Any exception while reading the serial leaves DEVICE_SN as an empty string.
            Build.getSerial() ?: ""
        }catch (e:Exception){ "" }
    }
}
