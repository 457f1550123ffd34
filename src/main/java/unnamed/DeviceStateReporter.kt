/*
 * Fills a caller-supplied map with the device name, boot state and screen state, and offers static
 * entry points that pass screen-change details to a private reporting step.
 */
package unnamed

import com.sysato.virgo.app.BootShutdownReceiver

object DeviceStateReporter {

    @JvmStatic
    fun getCommonStates(deviceInfo: MutableMap<String, Any>) {
        deviceInfo["deviceName"] = DeviceSystemInfo.getBluetoothName()
        // bootState becomes POWER_OFF once the receiver's shutdown flag is set, and deviceState is
        // WAKEUP while interactive, otherwise LOCK.
        deviceInfo["bootState"] = if(BootShutdownReceiver.shutdownReceived) "POWER_OFF" else "POWER_ON"
        deviceInfo["deviceState"] = if(PowerStateManager.getInstance().isInteractive) "WAKEUP" else "LOCK"
    }

    @JvmStatic
    fun reportStates() {
        reportDeviceInfo()
    }

    @JvmStatic
    fun reportScreenStateChanged(operator: String?, isOn: Boolean) {
        reportDeviceInfo(
            mapOf(
                "operator" to operator,
                "deviceState" to if (isOn) "WAKEUP" else "LOCK")
        )
    }

    private fun reportDeviceInfo(params : Map<String, Any?>? = null) {

    }
}
