/*
 * Holds the fields for starting a together room; the defaults fill in the current device mode, the
 * epoch-millis time when each instance is created, and the device type "LEO".
 */
package unnamed

import com.sysato.virgo.utils.KeepField

@KeepField
data class StartTogetherRoomParam(
    val roomId: String,
    val roomItemId: String,
    val trainingType: String,
    val contentUniqueId: String,
    val source: String,
    val deviceMode: String? = DeviceModeManager.getDeviceMode().mode,
    val clientLocalTime: Long = System.currentTimeMillis(),
    val deviceType: String = "LEO"
)
