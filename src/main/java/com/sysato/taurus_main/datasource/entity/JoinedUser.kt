/*
 * A basic user entry: an account id that defaults to zero, an avatar, and a username.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class JoinedUser(
    val accountId: Long = 0,
    val avatar: String? = null,
    val username: String? = null
) :
    Serializable
