/*
 * Immutable settings holder: nullable Manual/Auto trigger, two flags, and start/end times stored
 * as strings.
 */
package com.sysato.virgo.data

import androidx.annotation.Keep

@Keep
data class ColorTemp(
    val trigger: Trigger? = null,
    val enable: Boolean = false,
    val autoEnable: Boolean = false,
    val start: String = "22:00",
    val end: String = "07:00",
) {
    enum class Trigger { Manual, Auto }
}
