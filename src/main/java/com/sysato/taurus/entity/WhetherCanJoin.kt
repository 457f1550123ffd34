package com.sysato.taurus.entity

import androidx.annotation.Keep
import java.io.Serializable

//Whether it is allowed to join
@Keep
data class WhetherCanJoin constructor(
    val canJoin: Boolean = false,
    val reason: String? = null
) : Serializable
