/*
 * Wraps a BPK response: isSuccess is true only when resCode is 1, and result holds the typed
 * payload.
 */
package com.sysato.taurus.ui.bpk.api

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class BpkResponseVo<T> : Serializable {

    var resCode: Int? = null
    var resMsg: String? = null
    var result: T? = null

    fun isSuccess(): Boolean {
        return resCode != null && resCode == 1
    }
}
