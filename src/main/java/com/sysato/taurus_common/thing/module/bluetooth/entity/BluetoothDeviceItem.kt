/*
 * Data class describing a device by nullable name, mac and list of service UUIDs.
 */
package com.sysato.taurus_common.thing.module.bluetooth.entity

import androidx.annotation.Keep

@Keep
data class BluetoothDeviceItem(var name: String?, var mac: String?, var serviceUuids: List<String>?)
