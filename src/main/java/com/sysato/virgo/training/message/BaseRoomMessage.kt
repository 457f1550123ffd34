/*
 * Wraps one decoded payload with its message code, source id and tags.
 */
package com.sysato.virgo.training.message

import androidx.annotation.Keep

@Keep
data class BaseRoomMessage<T>(
    var msgCode: String = "",
    var srcId: String? = null,
    var payload: T,
    var tags: String? = ""

)
