/*
 * Holds a nullable, serializable list of Setting entries for a user.
 */
package com.sysato.taurus.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserSettings constructor(
    val settings : List<Setting>? = null
) : Serializable
