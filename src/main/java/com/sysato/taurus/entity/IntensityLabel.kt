/*
 * Holds a serializable set of optional key-value labels alongside optional coach details, with
 * every field defaulting to null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class IntensityLabel(
    val labels: List<Label>? = null,
    val coach: Coach? = null
): Serializable {

    data class Label(
        val key: String? = null,
        val value: String? = null
    ): Serializable


    data class Coach(
        val accountId: Long? = null,
        val whiteBackgroundAvatar: String? = null,
        val randomAskText: String? = null
    ): Serializable
}
