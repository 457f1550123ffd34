/*
 * Serializable coach summary whose ids default to 0, while avatar and shortName may be null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Coache(
    val accountId: Long = 0,
    val avatar: String? = null,
    val id: Long = 0,
    val shortName: String? = null
) : Serializable
