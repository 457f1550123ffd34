/*
 * Serializable membership record; only accountId and expireTime have defaults, and the rest must
 * be given.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class MemberEntity(
    val accountId: Long = 0L,
    val expireTime: String? = null,
    val expired: Boolean,
    val isMainAccount: Boolean,
    val isSoonExpire: Boolean,
    val memberType: String,
    val whiteSubMember: Boolean
) : Serializable
