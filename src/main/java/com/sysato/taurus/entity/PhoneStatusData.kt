/*
 * Pairs a token with a target user, and either one may be null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class PhoneStatusData(
        val token: String?,
        val targetUser: TargetUser?
) : Serializable
