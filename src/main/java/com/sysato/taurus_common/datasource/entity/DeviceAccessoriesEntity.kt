/*
 * Pairs an accessory name with its local connection state, defaulting to a null name and
 * NO_CONNECT.
 */
package com.sysato.taurus_common.datasource.entity

import com.sysato.taurus.socket.ConnectStatus
import java.io.Serializable

data class DeviceAccessoriesEntity(
        var name:String?=null,
        var localStatus: ConnectStatus = ConnectStatus.NO_CONNECT
):Serializable
