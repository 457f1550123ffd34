/*
 * Key and value pair for a user option; the value can be changed.
 */
package com.sysato.taurus.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserOption constructor(
    val key: String? = null,
    var value: String? = null
) : Serializable
