/*
 * Serializable club membership record whose fields all have defaults, so partial data still
 * constructs.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class ClubMemberInfo(
    val memberOf: Boolean = false,
    val expireTime: String? = null,
    val icon: String = "",
    val entryUrl: String? = null
) : Serializable
