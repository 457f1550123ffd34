/*
 * Holds a type, a timestamp and a list of users, and each user reports coach status from its role
 * names.
 */
package com.sysato.taurus.entity

import unnamed.RoleUtils
import java.io.Serializable

data class PracticeFriend(val type: String? = null, val ts: String? = null, val user: List<User>? = null) : Serializable {
    data class User constructor(val id: Long = 0, val avatar: String? = null, val name: String? = null, val ts: String? = null, val roles: List<String>? = null) : Serializable {
        /**
         * Passes the roles list unchanged, even when null, to RoleUtils.
         */
        fun isCoach(): Boolean {
            return RoleUtils.isCoachRole(roles)
        }
    }

    companion object {
        const val INIT = "init"
        const val ONLINE = "online"
        const val OFFLINE = "offline"
    }
}
