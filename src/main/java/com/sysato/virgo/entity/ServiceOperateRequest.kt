/*
 * Immutable request body for a service operation on one device; @JvmOverloads lets Java callers
 * leave out the trailing defaulted arguments.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
data class ServiceOperateRequest @JvmOverloads constructor(
    val deviceSN: String,
    val identify: String,
    val needException: Boolean = true,
    val operator: String = "Virgo",
    val serviceProvider: String = "QQ_MUSIC",
    val status: Int = 2 //1: 开启,2:关闭
)
