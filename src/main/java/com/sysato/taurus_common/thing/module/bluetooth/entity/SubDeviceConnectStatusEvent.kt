/*
 * Carries one sub-device's connection status, keyed by MAC address, with an optional serial number
 * and product key.
 */
package com.sysato.taurus_common.thing.module.bluetooth.entity

import androidx.annotation.Keep

@Keep
data class SubDeviceConnectStatusEvent(
    var macAddress: String,
    var deviceSN: String?,
    var productKey: String?,
    var connectStatus: Int,
)
