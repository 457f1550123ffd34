/*
 * Serializable holder for one nullable isMainAccount flag.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class NewMemberDetail(
    val isMainAccount: Boolean?
) : Serializable
