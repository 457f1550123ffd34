/*
 * Maps a device name to a type string using case-insensitive prefix checks tried in order. The
 * first match wins, and a name that matches none gives "unknown".
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
annotation class DeviceTypeAnnotation {
    companion object {
        fun getType(deviceName: String): String {
            return when {
                deviceName.startsWith("huawei", true) -> "huawei"
                deviceName.startsWith("xiaomi", true) -> "mi_band"
                deviceName.startsWith("ACME", true) -> "hrm"
                deviceName.startsWith("apple", true) -> "apple_watch"
                else -> "unknown"
            }
        }
    }
}
