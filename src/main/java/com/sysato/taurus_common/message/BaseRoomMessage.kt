/*
 * Generic envelope for a room message: its code, an optional source id and a parsed payload.
 */
package com.sysato.taurus_common.message

import androidx.annotation.Keep

@Keep
data class BaseRoomMessage<T>(
    var msgCode: String = "",
    var srcId: String? = null,
    var payload: T
)
