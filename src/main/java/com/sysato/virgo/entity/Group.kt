/*
 * Immutable kept value of code, sequence and id, defaulting to null or zero.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
data class Group(
        val code: String? = null,
        val sequence: Int = 0,
        val id: Long = 0
)
