package unnamed

import com.sysato.taurus_common.utils.AvailableClassrooms

/**
 * Tells whether the connected device must update before it can run a content: its current version
 * is below the version that the content asks of its client type (VIRGO or PISCES).
 */
object VersionChecker {

    private const val DEFAULT_CLIENT = "VIRGO"

    /**
     * True when a device of client [type] is connected and older than [version].
     */
    @JvmStatic
    fun check(type: String?, version: Int?): Boolean {
        val device = DeviceConnectHelper.getInstance().connectedDevice ?: return false
        if (version == null || !type.equals(device.deviceType ?: DEFAULT_CLIENT, ignoreCase = true)) {
            return false
        }
        return device.currentVersion < version
    }

    /**
     * Runs [needForce] with the classroom when the connected device is older than the version the
     * classroom asks of the device's client type.
     */
    @JvmStatic
    @JvmOverloads
    fun check(
        availableClassroom: AvailableClassrooms.AvailableClassroom?,
        needForce: ((AvailableClassrooms.AvailableClassroom?) -> Unit)? = null
    ) {
        val classroom = availableClassroom ?: return
        val device = DeviceConnectHelper.getInstance().connectedDevice ?: return
        val type = device.deviceType ?: DEFAULT_CLIENT
        val required = (if ("PISCES".equals(type, ignoreCase = true)) classroom.piscesVersion else classroom.virgoVersion) ?: return
        if (device.currentVersion < required) {
            needForce?.invoke(classroom)
        }
    }
}
