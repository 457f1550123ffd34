/*
 * Holds a ban notice. Only an operateType of "MUTE" counts as banned; any other value, or null,
 * returns false.
 */
package com.sysato.taurus.entity

import androidx.annotation.Keep

@Keep
data class UserBannedEntity(
    val tag: String? = null,
    val version: Int? = null,
    val content: Content? = null
) {
    data class Content(
        var operateType: String? = null,
        var msg: String? = null
    ) {
        fun isBanned(): Boolean = operateType == "MUTE"
    }
}
