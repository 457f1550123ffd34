/*
 * Serializable holder that pairs a product model and SN with that device's sub-device records.
 */
package com.sysato.android.fsf.gateway.bean

import java.io.Serializable

import unnamed.DeviceInfo

class DeviceList : Serializable {
    // 产品型号
    var deviceModel: String = ""

    // 设备 SN 码
    var deviceSN: String = ""

    // 设备数据
    var subDevices: List<DeviceInfo> = emptyList()
}
