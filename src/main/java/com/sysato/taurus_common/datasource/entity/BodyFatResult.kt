/*
 * Serializable record of an id, creation time and account id, all nullable. @Keep preserves the
 * class during code shrinking.
 */
package com.sysato.taurus_common.datasource.entity

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class BodyFatResult : Serializable {
    var id: Long? = null
    var createTime: String? = null
    var accountId: Long? = null
}
