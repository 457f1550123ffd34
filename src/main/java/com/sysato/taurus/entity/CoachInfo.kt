/*
 * Serializable coach profile in which every field has a default, so it can be built with no
 * arguments; only name may be null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class CoachInfo(
    val accountId: Long = 0,
    val avatarUrl: String = "",
    val coachDescription: String = "",
    val coachId: Int = 0,
    val followCount: Int = 0,
    val followStatus: String = "",
    val gender: String = "",
    val name: String? = null,
    val nationName: String = "",
) : Serializable
