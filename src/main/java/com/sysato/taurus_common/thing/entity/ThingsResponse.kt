/*
 * Generic response carrying module, service and code; isSuccess is true only when code is 200, and
 * msg and data start as null.
 */
package com.sysato.taurus_common.thing.entity

import androidx.annotation.Keep

@Keep
class ThingsResponse<T>(var module: String, var service: String,var code:Int) {

    var msg: String?=null
    var data:T?=null
    val isSuccess get() = code == 200
}
