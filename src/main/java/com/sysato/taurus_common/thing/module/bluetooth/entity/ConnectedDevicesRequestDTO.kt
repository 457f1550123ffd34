/*
 * Request whose defaults are type 0, an empty commMode and category "HRM".
 */
package com.sysato.taurus_common.thing.module.bluetooth.entity

import androidx.annotation.Keep

@Keep
data class ConnectedDevicesRequestDTO(var type:Int=0,var commMode:String="",var category:String="HRM")
