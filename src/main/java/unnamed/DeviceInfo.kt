/*
 * Describes a device for Gson serialization under fixed JSON field names, with identity resting
 * only on the serial number compared without regard to case; the companion computes this device's
 * brand-and-model string and serial once, using an empty serial when reading it throws.
 */
package unnamed

import android.os.Build
import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("deviceModel")
    val deviceModel: String,
    @SerializedName("deviceSN")
    val deviceSN: String,
    @SerializedName("deviceType")
    val deviceType: Int = 0,
    @SerializedName("deviceMode")
    val deviceMode: Int = 0,
    @SerializedName("ext")
    val deviceExt: Map<String, Any?>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (other is DeviceInfo) {
            return deviceSN.equals(other.deviceSN, true)
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Lowercasing keeps hashing consistent with the case-insensitive equals, so "AB1" and
        // "ab1" land in the same hash bucket.
        return deviceSN.lowercase().hashCode()
    }

    companion object {
        val DEVICE_MODEL: String = Build.BRAND + " " + Build.MODEL
        val DEVICE_SN: String = try {
            Build.getSerial() ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
