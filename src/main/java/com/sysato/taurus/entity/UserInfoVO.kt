/*
 * Account ID, user name and avatar URL of a user, serializable.
 */
package com.sysato.taurus.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserInfoVO constructor(
    val accountId: Long,
    val username: String,
    val avatarUrl: String
) : Serializable
