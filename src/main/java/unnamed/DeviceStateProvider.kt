package unnamed

/**
 * Registered in ServiceLocator by the host that knows the device state; SlimDeviceRepo reads it to
 * decide when to sync sub-devices.
 */
interface DeviceStateProvider {
    val callback: Callback?

    interface Callback {
        fun getDeviceState(): Int
    }
}
