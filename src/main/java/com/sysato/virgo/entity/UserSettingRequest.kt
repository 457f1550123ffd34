/*
 * Request body holding a list of field and value pairs, with each value typed as Any.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
data class UserSettingRequest(
    val settings: List<Item>
) {
    @Keep
    data class Item(
        val field: String,
        val value: Any,
    )
}
