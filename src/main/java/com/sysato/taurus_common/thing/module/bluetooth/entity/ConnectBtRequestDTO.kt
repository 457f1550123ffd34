/*
 * Request for a mac, where type defaults to 0 and commMode defaults to "gatt".
 */
package com.sysato.taurus_common.thing.module.bluetooth.entity

import androidx.annotation.Keep

@Keep
data class ConnectBtRequestDTO(var mac:String,var type:Int=0,var commMode:String="gatt")
