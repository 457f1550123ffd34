/*
 * Serializable pair of an optional name and URL, both null by default.
 */
package com.sysato.virgo.entity

import java.io.Serializable

data class Equipment(
    val name: String? = null,
    val url: String? = null,
): Serializable
