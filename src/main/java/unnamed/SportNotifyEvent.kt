/*
 * Sport notification event; every field is optional, defaulting to null.
 */
package unnamed

data class SportNotifyEvent(
    val closeMirrorNotify: Boolean? = null,
    val deviceName: String? = null,
    val deviceSN: String? = null,
    val notifyTime: String? = null
)
