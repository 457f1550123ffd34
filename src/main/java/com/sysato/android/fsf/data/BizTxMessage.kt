/*
 * Mutable carrier for one message's fields; @Keep stops code shrinking from removing or renaming
 * the class.
 */
package com.sysato.android.fsf.data

import androidx.annotation.Keep

@Keep
class BizTxMessage(
    var msgType: String?,
    var msgId: String?,
    var tag: String?,
    var payload: String?,
    var ack: Int,
    var ts: Long,
    var destType: String?,
    var destId: String?,
    var srcApp: String?,
    var destApp: String?,
    var ext: String?
)
