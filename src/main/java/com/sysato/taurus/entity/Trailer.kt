/*
 * Serializable record of a required id and an optional url.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Trailer(
    val id: Long,
    val url: String? = null
) : Serializable
