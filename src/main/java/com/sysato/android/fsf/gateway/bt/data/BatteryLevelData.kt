package com.sysato.android.fsf.gateway.bt.data

/**
 * The battery level (percent) reported by a device.
 */
data class BatteryLevelData(
    val name: String,
    val mac: String,
    val level: Int,
)
