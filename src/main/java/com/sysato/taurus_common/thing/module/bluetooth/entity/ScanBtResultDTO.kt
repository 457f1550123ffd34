/*
 * Holds the Bluetooth scan results as a nullable list of device items.
 */
package com.sysato.taurus_common.thing.module.bluetooth.entity

import androidx.annotation.Keep

@Keep
data class ScanBtResultDTO(var devices: List<BluetoothDeviceItem>?)
