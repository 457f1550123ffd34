/*
 * Serializable pair of nullable strings named N and S.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class Music(
    val N: String? = null,
    val S: String? = null
) : Serializable
